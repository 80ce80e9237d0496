/*
 * Binds the activity_tooltip_vehicle_trip_detail layout, a LinearLayout root holding the
 * tvDescription text view and the rvTrips and rvTripDetail RecyclerViews. inflate builds the view
 * tree and passes its root to bind, which finds the three children in declaration order and is the
 * only caller of the private constructor.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityTooltipVehicleTripDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final RecyclerView rvTrips;

  @NonNull
  public final RecyclerView rvTripDetail;

  private ActivityTooltipVehicleTripDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescription, @NonNull RecyclerView rvTrips, @NonNull RecyclerView rvTripDetail) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.rvTrips = rvTrips;
    this.rvTripDetail = rvTripDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipVehicleTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipVehicleTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here. The optional addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tooltip_vehicle_trip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityTooltipVehicleTripDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that lookup's id. For example, if
    // rvTrips is absent, tvDescription is found first and the exception names rvTrips, even if
    // rvTripDetail is also absent.
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.rvTrips;
      RecyclerView rvTrips = ViewBindings.findChildViewById(rootView, id);
      if (rvTrips == null) {
        break missingId;
      }

      id = R.id.rvTripDetail;
      RecyclerView rvTripDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTripDetail == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; any other view type throws a
      // ClassCastException here.
      return new ActivityTooltipVehicleTripDetailBinding((LinearLayout) rootView, tvDescription, rvTrips, rvTripDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
