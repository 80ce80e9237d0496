/*
 * Binds the views of the item_unplanned_usage_summary_card layout to typed fields. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up five children by id, casts
 * the root to CardView and returns one object holding them all. bind can also be called on a view
 * inflated elsewhere, and the fields never change after construction.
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

public final class ItemUnplannedUsageSummaryCardBinding implements ViewBinding {
  /**
   * This is the same view that was given to bind; a root that is not a CardView makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView vehicleText;

  @NonNull
  public final TextView totalTripsText;

  @NonNull
  public final ValueView distanceView;

  @NonNull
  public final ValueView durationView;

  @NonNull
  public final ValueView driverView;

  /**
   * Private, so each instance comes from bind after all five lookups have returned non-null views.
   */
  private ItemUnplannedUsageSummaryCardBinding(@NonNull CardView rootView, @NonNull TextView vehicleText, @NonNull TextView totalTripsText, @NonNull ValueView distanceView, @NonNull ValueView durationView, @NonNull ValueView driverView) {
    this.rootView = rootView;
    this.vehicleText = vehicleText;
    this.totalTripsText = totalTripsText;
    this.distanceView = distanceView;
    this.durationView = durationView;
    this.driverView = driverView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnplannedUsageSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnplannedUsageSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, while the parent still supplies the root's
    // layout params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_unplanned_usage_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ItemUnplannedUsageSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the first missing view in this
      // order.
      id = R.id.vehicleText;
      TextView vehicleText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleText == null) {
        break missingId;
      }

      id = R.id.totalTripsText;
      TextView totalTripsText = ViewBindings.findChildViewById(rootView, id);
      if (totalTripsText == null) {
        break missingId;
      }

      id = R.id.distanceView;
      ValueView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.durationView;
      ValueView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.driverView;
      ValueView driverView = ViewBindings.findChildViewById(rootView, id);
      if (driverView == null) {
        break missingId;
      }

      return new ItemUnplannedUsageSummaryCardBinding((CardView) rootView, vehicleText, totalTripsText, distanceView, durationView, driverView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
