/*
 * Binds the tooltip header layout, a LinearLayout root with an ImageView and a TextView, to typed
 * fields. LayoutTooltipBinding reaches it through its include and calls bind on the included root,
 * while the inflate overloads let it be built alone. In both cases bind finds the two children in
 * order and builds the holder.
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

public final class LayoutTooltipHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVehicleMode;

  @NonNull
  public final TextView tvVehicleName;

  private LayoutTooltipHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVehicleMode, @NonNull TextView tvVehicleName) {
    this.rootView = rootView;
    this.ivVehicleMode = ivVehicleMode;
    this.tvVehicleName = tvVehicleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTooltipHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params, with attach false so the returned view is this
    // layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.layout_tooltip_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayoutTooltipHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivVehicleMode;
      ImageView ivVehicleMode = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleMode == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      // With ivVehicleMode found and tvVehicleName missing, id already holds R.id.tvVehicleName,
      // so the thrown message names the text view, not the image.
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      return new LayoutTooltipHeaderBinding((LinearLayout) rootView, ivVehicleMode, tvVehicleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
