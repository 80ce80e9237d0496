/*
 * Binds the change-password bottom sheet: a close icon, an embedded password panel and two buttons
 * under a LinearLayout root. bind looks up each id in field order and stops at the first that is
 * missing, naming it in the exception. The panel is found as a plain view and then wrapped by
 * LayoutChangePasswordBinding.bind, so its inner fields become reachable through
 * panelChangePassword. inflate only creates the layout and defers all lookups to bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class BottomSheetChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A nested holder for the embedded panel, reached through this field rather than as a single
   * view.
   */
  @NonNull
  public final LayoutChangePasswordBinding panelChangePassword;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnRemindMeLater;

  private BottomSheetChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull LayoutChangePasswordBinding panelChangePassword, @NonNull Button btnSubmit, @NonNull Button btnRemindMeLater) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.panelChangePassword = panelChangePassword;
    this.btnSubmit = btnSubmit;
    this.btnRemindMeLater = btnRemindMeLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind sees this layout's LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_change_password, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static BottomSheetChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id names the view that was not found. For example, if btnSubmit were absent,
    // the message would name btnSubmit, and btnRemindMeLater would never be looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.panelChangePassword;
      // Looked up as a plain View because only its nested holder's bind knows the panel's inner
      // views.
      View panelChangePasswordView = ViewBindings.findChildViewById(rootView, id);
      if (panelChangePasswordView == null) {
        break missingId;
      }
      // Any failure inside the panel is raised by LayoutChangePasswordBinding.bind itself, before
      // btnSubmit is looked up.
      LayoutChangePasswordBinding panelChangePassword = LayoutChangePasswordBinding.bind(panelChangePasswordView);

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnRemindMeLater;
      Button btnRemindMeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnRemindMeLater == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters, since both buttons share
      // one type and would compile if swapped.
      return new BottomSheetChangePasswordBinding((LinearLayout) rootView, ivClose, panelChangePassword, btnSubmit, btnRemindMeLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
