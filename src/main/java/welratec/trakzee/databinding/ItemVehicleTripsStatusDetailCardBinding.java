/*
 * Binds the views of the item_vehicle_trips_status_detail_card layout to typed fields: seven
 * TextViews, four ValueViews and an inner CardView, all under a FrameLayout root. The inflate
 * overloads create the tree and call bind. bind looks up the twelve children in a fixed order and
 * builds the instance only when each is present. Any absence ends in one NullPointerException
 * naming the first missing id, and getRoot returns the FrameLayout that holds them.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;
import welratec.trakzee.widget.ValueView;

public final class ItemVehicleTripsStatusDetailCardBinding implements ViewBinding {
  /**
   * This is the outer FrameLayout, a separate object from cardContainer. bind casts to
   * FrameLayout, so another root type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTripNumber;

  @NonNull
  public final TextView tvTripName;

  @NonNull
  public final TextView tvTripStatus;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final ValueView total;

  @NonNull
  public final ValueView visited;

  @NonNull
  public final ValueView missed;

  @NonNull
  public final ValueView tripDelay;

  /**
   * A CardView found among the root's descendants, distinct from rootView, which is the
   * FrameLayout around it.
   */
  @NonNull
  public final CardView cardContainer;

  private ItemVehicleTripsStatusDetailCardBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTripNumber, @NonNull TextView tvTripName, @NonNull TextView tvTripStatus, @NonNull TextView tvStartTime, @NonNull TextView tvStartLocation, @NonNull TextView tvEndTime, @NonNull TextView tvEndLocation, @NonNull ValueView total, @NonNull ValueView visited, @NonNull ValueView missed, @NonNull ValueView tripDelay, @NonNull CardView cardContainer) {
    this.rootView = rootView;
    this.tvTripNumber = tvTripNumber;
    this.tvTripName = tvTripName;
    this.tvTripStatus = tvTripStatus;
    this.tvStartTime = tvStartTime;
    this.tvStartLocation = tvStartLocation;
    this.tvEndTime = tvEndTime;
    this.tvEndLocation = tvEndLocation;
    this.total = total;
    this.visited = visited;
    this.missed = missed;
    this.tripDelay = tripDelay;
    this.cardContainer = cardContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleTripsStatusDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached view whose root layout_ attributes the
    // inflater ignores for want of a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleTripsStatusDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only supplies layout params. The
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vehicle_trips_status_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ItemVehicleTripsStatusDetailCardBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out to the throw below, and only a full pass
    // reaches the return.
    missingId: {
      id = R.id.tvTripNumber;
      TextView tvTripNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTripNumber == null) {
        break missingId;
      }

      id = R.id.tvTripName;
      TextView tvTripName = ViewBindings.findChildViewById(rootView, id);
      if (tvTripName == null) {
        break missingId;
      }

      id = R.id.tvTripStatus;
      TextView tvTripStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTripStatus == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      TextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.total;
      ValueView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.visited;
      ValueView visited = ViewBindings.findChildViewById(rootView, id);
      if (visited == null) {
        break missingId;
      }

      id = R.id.missed;
      ValueView missed = ViewBindings.findChildViewById(rootView, id);
      if (missed == null) {
        break missingId;
      }

      id = R.id.tripDelay;
      ValueView tripDelay = ViewBindings.findChildViewById(rootView, id);
      if (tripDelay == null) {
        break missingId;
      }

      // cardContainer is checked last, so if both it and tvTripNumber were missing, the message
      // would name tvTripNumber.
      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      return new ItemVehicleTripsStatusDetailCardBinding((FrameLayout) rootView, tvTripNumber, tvTripName, tvTripStatus, tvStartTime, tvStartLocation, tvEndTime, tvEndLocation, total, visited, missed, tripDelay, cardContainer);
    }
    // getResourceName returns package:type/entry, so a missing tripDelay reads "Missing required
    // view with ID: welratec.trakzee:id/tripDelay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
