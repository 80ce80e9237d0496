/*
 * Binds the tooltip layout: a LinearLayout root holding two included layouts and a
 * ShimmerFrameLayout. For each include, bind finds the included root view and hands it to that
 * layout's own bind. The holder therefore exposes nested holders for the header and vehicle
 * details instead of their raw views. inflate feeds bind the inflated root, and all lookups happen
 * once, when the holder is built.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import welratec.trakzee.R;

public final class LayoutTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTooltipHeaderBinding layoutTooltipHeader;

  @NonNull
  public final LayoutVehicleDetailsBinding layoutVehicleDetails;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private LayoutTooltipBinding(@NonNull LinearLayout rootView, @NonNull LayoutTooltipHeaderBinding layoutTooltipHeader, @NonNull LayoutVehicleDetailsBinding layoutVehicleDetails, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.layoutTooltipHeader = layoutTooltipHeader;
    this.layoutVehicleDetails = layoutVehicleDetails;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayoutTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutTooltipHeader;
      // The include's root is looked up as a plain View because its field is a nested holder; only
      // the nested bind knows the children inside it.
      View layoutTooltipHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTooltipHeaderView == null) {
        break missingId;
      }
      // The nested bind throws its own exception, naming that child's id, if a child of the header
      // is missing. This happens before this method checks the remaining views.
      LayoutTooltipHeaderBinding layoutTooltipHeader = LayoutTooltipHeaderBinding.bind(layoutTooltipHeaderView);

      id = R.id.layoutVehicleDetails;
      View layoutVehicleDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleDetailsView == null) {
        break missingId;
      }
      LayoutVehicleDetailsBinding layoutVehicleDetails = LayoutVehicleDetailsBinding.bind(layoutVehicleDetailsView);

      // Lookup order is header, vehicle details, shimmer. If the header and details bind but the
      // shimmer is missing, id is R.id.shimmerLayout and the message names it.
      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new LayoutTooltipBinding((LinearLayout) rootView, layoutTooltipHeader, layoutVehicleDetails, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
