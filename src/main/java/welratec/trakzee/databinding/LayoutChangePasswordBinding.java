/*
 * Binds the change-password layout, three EditText fields under a LinearLayout root, to typed
 * fields. inflate inflates it and passes the root to bind, which finds edOldPass, edNewPass and
 * edRetypePass in that order and throws on the first one missing; the private constructor stores
 * them. The binding reads and compares no text, so checking the entries is up to the caller.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class LayoutChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only a reference to the field; the binding neither reads its text nor clears it.
   */
  @NonNull
  public final EditText edOldPass;

  @NonNull
  public final EditText edNewPass;

  @NonNull
  public final EditText edRetypePass;

  private LayoutChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText edOldPass, @NonNull EditText edNewPass, @NonNull EditText edRetypePass) {
    this.rootView = rootView;
    this.edOldPass = edOldPass;
    this.edNewPass = edNewPass;
    this.edRetypePass = edRetypePass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root that bind needs; attaching is
    // done by hand below when requested.
    View root = inflater.inflate(R.layout.layout_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayoutChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw, leaving id set to the missing
    // view's id.
    missingId: {
      id = R.id.edOldPass;
      EditText edOldPass = ViewBindings.findChildViewById(rootView, id);
      if (edOldPass == null) {
        break missingId;
      }

      id = R.id.edNewPass;
      EditText edNewPass = ViewBindings.findChildViewById(rootView, id);
      if (edNewPass == null) {
        break missingId;
      }

      id = R.id.edRetypePass;
      EditText edRetypePass = ViewBindings.findChildViewById(rootView, id);
      if (edRetypePass == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another type throws a ClassCastException after all
      // three lookups succeed.
      return new LayoutChangePasswordBinding((LinearLayout) rootView, edOldPass, edNewPass, edRetypePass);
    }
    // Turns the failing id into its package:id/name form, for example one ending in
    // id/edRetypePass when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
