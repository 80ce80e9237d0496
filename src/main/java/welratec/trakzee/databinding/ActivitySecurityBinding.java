/*
 * Holds typed references to the views of the activity_security layout: a LinearLayout root and one
 * RecyclerView. The inflate overloads inflate the layout and pass it to bind, which throws when
 * the RecyclerView is missing instead of returning a binding with a null field.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivitySecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSecurity;

  private ActivitySecurityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSecurity) {
    this.rootView = rootView;
    this.rvSecurity = rvSecurity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvSecurity;
      RecyclerView rvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (rvSecurity == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ActivitySecurityBinding((LinearLayout) rootView, rvSecurity);
    }
    // The message is built from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
