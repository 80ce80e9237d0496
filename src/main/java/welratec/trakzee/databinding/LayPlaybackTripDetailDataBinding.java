/*
 * Binds the trip-detail layout's views to typed final fields, so callers can reach each one
 * without their own lookups. An instance comes from one of the two inflate methods, which inflate
 * the layout and pass the result to bind, or from calling bind directly on a view that already
 * holds the layout. bind looks up 22 child views in a fixed order and hands them all to the
 * private constructor, which only stores them. The instance keeps no state beyond these
 * references, and no method here sets text, images or listeners on the views.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class LayPlaybackTripDetailDataBinding implements ViewBinding {
  /**
   * Private, so it is reached only through getRoot, which returns it typed as a LinearLayout; bind
   * casts the incoming view to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout tripContainer;

  @NonNull
  public final ImageView imgOverallStatus;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeAmPm;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeAmPm;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final LinearLayout groupDuration;

  @NonNull
  public final TextView tvTotalTravelTime;

  @NonNull
  public final LinearLayout groupDistance;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final LinearLayout groupAvgSpeed;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final LinearLayout groupAlert;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final LinearLayout groupDriver;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final ImageView playback;

  @NonNull
  public final ImageView endMarker;

  @NonNull
  public final RecyclerView rvRunningTripAlerts;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor itself checks nothing and only stores what it is given.
   */
  private LayPlaybackTripDetailDataBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout tripContainer, @NonNull ImageView imgOverallStatus, @NonNull TextView tvStartTime, @NonNull TextView tvStartTimeAmPm, @NonNull TextView tvStartLocation, @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeAmPm, @NonNull TextView tvEndLocation, @NonNull LinearLayout groupDuration, @NonNull TextView tvTotalTravelTime, @NonNull LinearLayout groupDistance, @NonNull TextView tvTotalDistance, @NonNull LinearLayout groupAvgSpeed, @NonNull TextView tvSpeed, @NonNull LinearLayout groupAlert, @NonNull TextView tvAlert, @NonNull LinearLayout groupDriver, @NonNull TextView tvDriver, @NonNull ImageView playback, @NonNull ImageView endMarker, @NonNull RecyclerView rvRunningTripAlerts) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tripContainer = tripContainer;
    this.imgOverallStatus = imgOverallStatus;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeAmPm = tvStartTimeAmPm;
    this.tvStartLocation = tvStartLocation;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeAmPm = tvEndTimeAmPm;
    this.tvEndLocation = tvEndLocation;
    this.groupDuration = groupDuration;
    this.tvTotalTravelTime = tvTotalTravelTime;
    this.groupDistance = groupDistance;
    this.tvTotalDistance = tvTotalDistance;
    this.groupAvgSpeed = groupAvgSpeed;
    this.tvSpeed = tvSpeed;
    this.groupAlert = groupAlert;
    this.tvAlert = tvAlert;
    this.groupDriver = groupDriver;
    this.tvDriver = tvDriver;
    this.playback = playback;
    this.endMarker = endMarker;
    this.rvRunningTripAlerts = rvRunningTripAlerts;
  }

  /**
   * Returns the outermost view, the one holding all 22 bound children; the return type narrows
   * ViewBinding's View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlaybackTripDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPlaybackTripDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent, which is what bind needs; passing parent still lets the root get
    // layout params generated from it.
    View root = inflater.inflate(R.layout.lay_playback_trip_detail_data, parent, false);
    if (attachToParent) {
      // Attaching happens only on request; a true flag with a null parent fails here with a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayPlaybackTripDetailDataBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labelled block: each failed lookup breaks out of it and skips the return, landing on the
    // throw below; reaching the end of the block means every view was found.
    missingId: {
      id = R.id.toolbar;
      // Lookups run in this fixed order and stop at the first null; if both tvEndTime and tvDriver
      // are absent, only tvEndTime is reported, because tvDriver is never looked up.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tripContainer;
      LinearLayout tripContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripContainer == null) {
        break missingId;
      }

      id = R.id.imgOverallStatus;
      ImageView imgOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgOverallStatus == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartTimeAmPm;
      TextView tvStartTimeAmPm = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeAmPm == null) {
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

      id = R.id.tvEndTimeAmPm;
      TextView tvEndTimeAmPm = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeAmPm == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      TextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.groupDuration;
      LinearLayout groupDuration = ViewBindings.findChildViewById(rootView, id);
      if (groupDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalTravelTime;
      TextView tvTotalTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTravelTime == null) {
        break missingId;
      }

      id = R.id.groupDistance;
      LinearLayout groupDistance = ViewBindings.findChildViewById(rootView, id);
      if (groupDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.groupAvgSpeed;
      LinearLayout groupAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (groupAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.groupAlert;
      LinearLayout groupAlert = ViewBindings.findChildViewById(rootView, id);
      if (groupAlert == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.groupDriver;
      LinearLayout groupDriver = ViewBindings.findChildViewById(rootView, id);
      if (groupDriver == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.playback;
      ImageView playback = ViewBindings.findChildViewById(rootView, id);
      if (playback == null) {
        break missingId;
      }

      id = R.id.endMarker;
      ImageView endMarker = ViewBindings.findChildViewById(rootView, id);
      if (endMarker == null) {
        break missingId;
      }

      id = R.id.rvRunningTripAlerts;
      // Last lookup; the instance is built only after this one succeeds, so a partial binding is
      // never returned.
      RecyclerView rvRunningTripAlerts = ViewBindings.findChildViewById(rootView, id);
      if (rvRunningTripAlerts == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout itself; any other type
      // raises a ClassCastException here even when every child was found.
      return new LayPlaybackTripDetailDataBinding((LinearLayout) rootView, toolbar, tripContainer, imgOverallStatus, tvStartTime, tvStartTimeAmPm, tvStartLocation, tvEndTime, tvEndTimeAmPm, tvEndLocation, groupDuration, tvTotalTravelTime, groupDistance, tvTotalDistance, groupAvgSpeed, tvSpeed, groupAlert, tvAlert, groupDriver, tvDriver, playback, endMarker, rvRunningTripAlerts);
    }
    // getResourceName turns the numeric id into a package:id/name string, so the message names the
    // missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
