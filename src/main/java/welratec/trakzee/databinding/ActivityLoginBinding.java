/*
 * Binds the login layout, exposing a user-name EditText, a password EditText and a login Button
 * under a LinearLayout root. A caller inflates through either overload or binds an existing root.
 * In both cases bind resolves the three views in order and either returns a complete binding or
 * throws, naming the first id that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edUserName;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final Button btnLogin;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText edUserName, @NonNull EditText edPassword, @NonNull Button btnLogin) {
    this.rootView = rootView;
    this.edUserName = edUserName;
    this.edPassword = edPassword;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This runs after the optional attach, so bind sees the same root whether or not it now has a
    // parent.
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, which lets the code after the block name the view that
      // was missing.
      id = R.id.edUserName;
      EditText edUserName = ViewBindings.findChildViewById(rootView, id);
      if (edUserName == null) {
        break missingId;
      }

      id = R.id.edPassword;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // This is constructed only after all three lookups succeed. A root that is not a
      // LinearLayout makes the cast throw ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, edUserName, edPassword, btnLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
