/*
 * Binds the lay_dialog_elock_unlock_otp layout, a LinearLayout root with an EditText, a TextView
 * and two Buttons, to public fields. inflate creates the views and calls bind, which finds the
 * four children by id in order and throws for the first missing one. The class itself neither
 * reads etOtp nor sets listeners on the buttons.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class LayDialogElockUnlockOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final TextView e;

  @NonNull
  public final Button b;

  @NonNull
  public final Button btnVerify;

  /**
   * Private, so every instance comes from bind with all four views non-null.
   */
  private LayDialogElockUnlockOtpBinding(@NonNull LinearLayout rootView, @NonNull EditText etOtp, @NonNull TextView e, @NonNull Button b, @NonNull Button btnVerify) {
    this.rootView = rootView;
    this.etOtp = etOtp;
    this.e = e;
    this.b = b;
    this.btnVerify = btnVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDialogElockUnlockOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and its layout_ attributes are
    // unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDialogElockUnlockOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so the result is this layout's root. The if below
    // attaches it and then needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_dialog_elock_unlock_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayDialogElockUnlockOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etOtp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.b;
      Button b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // btnVerify is checked last, so it is named in the error only when the three views before it
      // were found.
      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      return new LayDialogElockUnlockOtpBinding((LinearLayout) rootView, etOtp, e, b, btnVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
