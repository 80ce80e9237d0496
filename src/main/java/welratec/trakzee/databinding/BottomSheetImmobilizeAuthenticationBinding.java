/*
 * Binds the bottom sheet that asks for a password before the immobilize action goes ahead. It
 * exposes the password field and the submit and close buttons under a LinearLayout root. inflate
 * creates the layout and passes its root to bind. bind looks up the three views in order and
 * throws at the first one that is missing, naming its resource id.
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

public final class BottomSheetImmobilizeAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnClose;

  private BottomSheetImmobilizeAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPassword, @NonNull Button btnSubmit, @NonNull Button btnClose) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.btnSubmit = btnSubmit;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetImmobilizeAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetImmobilizeAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it can be attached by hand and still be the view bind
    // receives.
    View root = inflater.inflate(R.layout.bottom_sheet_immobilize_authentication, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static BottomSheetImmobilizeAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run edtPassword, btnSubmit, btnClose; id keeps the one being looked up, so the
    // exception names the first that is missing.
    missingId: {
      id = R.id.edtPassword;
      // The assignment narrows the found view to EditText, so a view with this id but of another
      // class throws ClassCastException.
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // btnSubmit and btnClose are both Buttons, so their positions in this call must match the
      // constructor's parameter order.
      return new BottomSheetImmobilizeAuthenticationBinding((LinearLayout) rootView, edtPassword, btnSubmit, btnClose);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
