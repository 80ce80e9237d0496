/*
 * Binds the job-share layout, giving typed access to an email EditText, a share Button and a
 * history RecyclerView under a LinearLayout root. Every creation path runs through bind, which
 * looks the three views up in a fixed order. It either returns a binding with all fields set or
 * throws, so no binding is returned with a null field.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityJobShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final RecyclerView rvHistory;

  private ActivityJobShareBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail, @NonNull Button btnShare, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.btnShare = btnShare;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityJobShareBinding bind(@NonNull View rootView) {
    // Lookups run in the order etEmail, btnShare, rvHistory, and id is reassigned before each one.
    // If both etEmail and btnShare are missing, the message names etEmail.
    int id;
    missingId: {
      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      return new ActivityJobShareBinding((LinearLayout) rootView, etEmail, btnShare, rvHistory);
    }
    // This is reached only through a break. The NullPointerException carries the resource name,
    // which ends in id/btnShare when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
