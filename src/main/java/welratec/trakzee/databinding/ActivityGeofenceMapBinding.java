/*
 * Binds the geofence map detail layout: a LinearLayout root holding eight TextViews for a geofence
 * number, arrival and departure places and times, a duration, a travel distance and its unit.
 * inflate builds the tree and passes it to bind, which looks up the eight ids in a fixed order.
 * The first lookup that returns null stops the search, and the thrown NullPointerException names
 * that id; views after it are not checked. All fields are final and set once by the private
 * constructor.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityGeofenceMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGeofenceNo;

  @NonNull
  public final TextView tvArrivalLocation;

  @NonNull
  public final TextView tvDepartLocation;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTravelDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  /**
   * All eight views are TextViews, so the argument order alone ties each found view to its field;
   * swapping two arguments would still compile but put texts in the wrong places.
   */
  private ActivityGeofenceMapBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGeofenceNo, @NonNull TextView tvArrivalLocation, @NonNull TextView tvDepartLocation, @NonNull TextView tvArrivalTime, @NonNull TextView tvDepartureTime, @NonNull TextView tvDuration, @NonNull TextView tvTravelDistance, @NonNull TextView tvDistanceUnit) {
    this.rootView = rootView;
    this.tvGeofenceNo = tvGeofenceNo;
    this.tvArrivalLocation = tvArrivalLocation;
    this.tvDepartLocation = tvDepartLocation;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDuration = tvDuration;
    this.tvTravelDistance = tvTravelDistance;
    this.tvDistanceUnit = tvDistanceUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeofenceMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeofenceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_geofence_map, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityGeofenceMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvGeofenceNo;
      // id is assigned before each lookup so that after a break it names the view that was
      // missing.
      TextView tvGeofenceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGeofenceNo == null) {
        break missingId;
      }

      id = R.id.tvArrivalLocation;
      TextView tvArrivalLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalLocation == null) {
        break missingId;
      }

      id = R.id.tvDepartLocation;
      TextView tvDepartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartLocation == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvDepartureTime;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTravelDistance;
      TextView tvTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDistance == null) {
        break missingId;
      }

      // The last lookup; a null here means the first seven were found, so the message names
      // R.id.tvDistanceUnit.
      id = R.id.tvDistanceUnit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws a ClassCastException for any other root
      // type; the arguments follow the same order as the lookups.
      return new ActivityGeofenceMapBinding((LinearLayout) rootView, tvGeofenceNo, tvArrivalLocation, tvDepartLocation, tvArrivalTime, tvDepartureTime, tvDuration, tvTravelDistance, tvDistanceUnit);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // for example the arrival time id when the first three views were found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
