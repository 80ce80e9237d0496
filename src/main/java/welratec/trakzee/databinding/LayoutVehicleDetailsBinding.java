/*
 * Binds the vehicle-details layout, a LinearLayout root with one ImageView, to typed fields.
 * LayoutTooltipBinding calls bind on its included root; the inflate overloads inflate the layout
 * and pass the root to the same bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class LayoutVehicleDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVehicleImage;

  private LayoutVehicleDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVehicleImage) {
    this.rootView = rootView;
    this.ivVehicleImage = ivVehicleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when the caller asks to attach, so the call returns this layout's
    // root; the requested attach follows through addView.
    View root = inflater.inflate(R.layout.layout_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayoutVehicleDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivVehicleImage;
      ImageView ivVehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleImage == null) {
        break missingId;
      }

      // The holder is built only once the image is found, and the cast requires the root to be a
      // LinearLayout.
      return new LayoutVehicleDetailsBinding((LinearLayout) rootView, ivVehicleImage);
    }
    // getResourceName gives the package-qualified entry name, so the message shows the id's name
    // rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
