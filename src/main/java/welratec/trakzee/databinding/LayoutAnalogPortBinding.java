/*
 * Binds a layout with a LinearLayout root and three children: two TextViews, tvParameterName and
 * tvParameterValue, and an ImageView, ivParameterIcon. inflate builds it and calls bind, which
 * finds the three children in that order, throws on the first missing one, and otherwise stores
 * them through the private constructor. The binding sets no text or image itself.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class LayoutAnalogPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound separately from tvParameterValue, so the two TextViews are set by separate calls on the
   * caller's side.
   */
  @NonNull
  public final TextView tvParameterName;

  @NonNull
  public final TextView tvParameterValue;

  @NonNull
  public final ImageView ivParameterIcon;

  private LayoutAnalogPortBinding(@NonNull LinearLayout rootView, @NonNull TextView tvParameterName, @NonNull TextView tvParameterValue, @NonNull ImageView ivParameterIcon) {
    this.rootView = rootView;
    this.tvParameterName = tvParameterName;
    this.tvParameterValue = tvParameterValue;
    this.ivParameterIcon = ivParameterIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalogPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalogPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the result is this layout's root; parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_analog_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayoutAnalogPortBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id holding the
    // lookup that failed.
    missingId: {
      id = R.id.tvParameterName;
      TextView tvParameterName = ViewBindings.findChildViewById(rootView, id);
      if (tvParameterName == null) {
        break missingId;
      }

      id = R.id.tvParameterValue;
      TextView tvParameterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParameterValue == null) {
        break missingId;
      }

      id = R.id.ivParameterIcon;
      ImageView ivParameterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivParameterIcon == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws.
      return new LayoutAnalogPortBinding((LinearLayout) rootView, tvParameterName, tvParameterValue, ivParameterIcon);
    }
    // For a missing ivParameterIcon the message ends with its resource name, in the form
    // package:id/ivParameterIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
