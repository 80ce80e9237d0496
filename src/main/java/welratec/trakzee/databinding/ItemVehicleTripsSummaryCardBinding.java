/*
 * Binds the item_vehicle_trips_summary_card layout, whose root is a CardView, to two TextViews and
 * four ValueViews held in public final fields. inflate creates the views and delegates to bind.
 * bind resolves each id in turn and throws at the first one absent; otherwise it returns the
 * filled object.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;
import welratec.trakzee.widget.ValueView;

public final class ItemVehicleTripsSummaryCardBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast to CardView; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tripsTotal;

  @NonNull
  public final ValueView tripsSummaryView;

  @NonNull
  public final ValueView delayView;

  @NonNull
  public final ValueView distanceKm;

  @NonNull
  public final ValueView speedingView;

  /**
   * Only reachable through bind, so no field is ever null.
   */
  private ItemVehicleTripsSummaryCardBinding(@NonNull CardView rootView, @NonNull TextView tvName, @NonNull TextView tripsTotal, @NonNull ValueView tripsSummaryView, @NonNull ValueView delayView, @NonNull ValueView distanceKm, @NonNull ValueView speedingView) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tripsTotal = tripsTotal;
    this.tripsSummaryView = tripsSummaryView;
    this.delayView = delayView;
    this.distanceKm = distanceKm;
    this.speedingView = speedingView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleTripsSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleTripsSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so inflate returns the layout root, which is
    // what bind needs. Attaching happens in the if below, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vehicle_trips_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ItemVehicleTripsSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order sets which id is reported: with tvName and speedingView both missing, only
      // tvName is named.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tripsTotal;
      TextView tripsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tripsTotal == null) {
        break missingId;
      }

      id = R.id.tripsSummaryView;
      ValueView tripsSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (tripsSummaryView == null) {
        break missingId;
      }

      id = R.id.delayView;
      ValueView delayView = ViewBindings.findChildViewById(rootView, id);
      if (delayView == null) {
        break missingId;
      }

      id = R.id.distanceKm;
      ValueView distanceKm = ViewBindings.findChildViewById(rootView, id);
      if (distanceKm == null) {
        break missingId;
      }

      id = R.id.speedingView;
      ValueView speedingView = ViewBindings.findChildViewById(rootView, id);
      if (speedingView == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast to CardView throws if the root is
      // another type.
      return new ItemVehicleTripsSummaryCardBinding((CardView) rootView, tvName, tripsTotal, tripsSummaryView, delayView, distanceKm, speedingView);
    }
    // Turns the int id into a readable name, such as welratec.trakzee:id/delayView, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
