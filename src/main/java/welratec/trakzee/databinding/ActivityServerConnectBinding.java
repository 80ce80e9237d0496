/*
 * Holds typed references to the views of the activity_server_connect layout: a LinearLayout root
 * with a Button, an EditText, an AutoCompleteTextView and a Material TextInputLayout. bind looks
 * these up one by one in that order and throws at the first one missing, naming its id, so a
 * returned binding has all four fields set. The inflate overloads inflate the layout and delegate
 * to bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import welratec.trakzee.R;

public final class ActivityServerConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final EditText edServerConnect;

  @NonNull
  public final AutoCompleteTextView acRegion;

  @NonNull
  public final TextInputLayout tilActivation;

  private ActivityServerConnectBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnect, @NonNull EditText edServerConnect, @NonNull AutoCompleteTextView acRegion, @NonNull TextInputLayout tilActivation) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.edServerConnect = edServerConnect;
    this.acRegion = acRegion;
    this.tilActivation = tilActivation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation; the view is added by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_server_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityServerConnectBinding bind(@NonNull View rootView) {
    // Reassigned before each of the four lookups; after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.btnConnect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      // Runs only if btnConnect was found; lookups stop at the first missing view, so later views
      // are not checked.
      id = R.id.edServerConnect;
      EditText edServerConnect = ViewBindings.findChildViewById(rootView, id);
      if (edServerConnect == null) {
        break missingId;
      }

      id = R.id.acRegion;
      AutoCompleteTextView acRegion = ViewBindings.findChildViewById(rootView, id);
      if (acRegion == null) {
        break missingId;
      }

      // The field holds the TextInputLayout wrapper, not the text field inside it; the inner
      // EditText has to be reached through the wrapper.
      id = R.id.tilActivation;
      TextInputLayout tilActivation = ViewBindings.findChildViewById(rootView, id);
      if (tilActivation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new ActivityServerConnectBinding((LinearLayout) rootView, btnConnect, edServerConnect, acRegion, tilActivation);
    }
    // For example, if acRegion is missing, the two views before it were found and the message ends
    // with a name of the form package:id/acRegion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
