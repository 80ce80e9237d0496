/*
 * Binds the children of the lay_playback_stoppage_v2 layout to typed, final fields so callers can
 * reach each view without repeated id lookups. A caller either inflates the layout through one of
 * the inflate methods, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required child by id under the root in a fixed order. It builds the
 * binding only once every lookup has succeeded; otherwise it throws before any instance exists.
 * After construction the fields never change, so the binding mirrors the view tree it was built
 * from, and getRoot returns that tree's ConstraintLayout root.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;
import welratec.trakzee.widget.OdometerView;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot; every other member
 * is a public final reference into the tree under that root.
 */
public final class LayPlaybackStoppageV2Binding implements ViewBinding {
  /**
   * The root that bind received, stored as a ConstraintLayout after the cast in bind; it is
   * private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under id imgSetting; the field name and the id differ, so search by the
   * id, not the field, when editing the layout XML.
   */
  @NonNull
  public final ImageView stoppageButton;

  /**
   * Holds the view found under id btnStartPlayback, not an id matching the field name.
   */
  @NonNull
  public final ImageView speedButton;

  /**
   * Holds the view found under id btnBack, not an id matching the field name.
   */
  @NonNull
  public final ImageView colorButton;

  @NonNull
  public final ImageView layoutToggle;

  /**
   * Holds the view found under id imgNext.
   */
  @NonNull
  public final ImageView ivPlus;

  /**
   * Holds the view found under id imgPrevious.
   */
  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final CardView cardAlertDetail;

  @NonNull
  public final CardView cardDataPointDetail;

  /**
   * ConstraintLayout Group helpers: setting visibility on one of these changes every view it
   * references in the XML, so a caller can show or hide a whole section with one call instead of
   * touching each view.
   */
  @NonNull
  public final Group groupOverview;

  @NonNull
  public final Group groupToll;

  @NonNull
  public final Group groupEventDetails;

  @NonNull
  public final Group groupAdditionalInfo;

  @NonNull
  public final Group groupStopDetails;

  @NonNull
  public final Group groupDriverInfo;

  @NonNull
  public final Group groupFuel;

  @NonNull
  public final Group groupAlertMedia;

  /**
   * Typed as plain View, so any view class placed under this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View viewTimeSeparator;

  /**
   * Typed as the app's own OdometerView, so if the id refers to a view of another class, bind
   * fails with a ClassCastException at assignment rather than with the missing-view message.
   */
  @NonNull
  public final OdometerView viewOdometer;

  @NonNull
  public final ImageView ivAlertEvent;

  @NonNull
  public final ImageView ivAlertVideo;

  @NonNull
  public final ImageView ivAlertImage;

  @NonNull
  public final ImageView ivLoadEvent;

  @NonNull
  public final ImageView ivStoppageAction;

  /**
   * tvCount through tvDataPointLocation are plain TextView fields whose ids match their names;
   * bind looks each one up in the same order as they are declared here.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTollCount;

  @NonNull
  public final TextView tvTollName;

  @NonNull
  public final TextView tvTollArrival;

  @NonNull
  public final TextView tvTollLocation;

  @NonNull
  public final TextView tvTollCost;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvDriverInfo;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvAlertCount;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvDistanceFromLastStop;

  @NonNull
  public final TextView tvDifferenceDistance;

  @NonNull
  public final TextView tvDurationFromLastStop;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvDifferenceDuration;

  @NonNull
  public final TextView tvDataPointTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvFuel;

  @NonNull
  public final TextView tvFuelUnit;

  @NonNull
  public final TextView tvDataPointLocation;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. Many parameters share a type, so a swapped argument in the single call from bind
   * would still compile; the argument order there must match this parameter order exactly.
   */
  private LayPlaybackStoppageV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView stoppageButton, @NonNull ImageView speedButton, @NonNull ImageView colorButton, @NonNull ImageView layoutToggle, @NonNull ImageView ivPlus, @NonNull ImageView ivMinus, @NonNull CardView cardAlertDetail, @NonNull CardView cardDataPointDetail, @NonNull Group groupOverview, @NonNull Group groupToll, @NonNull Group groupEventDetails, @NonNull Group groupAdditionalInfo, @NonNull Group groupStopDetails, @NonNull Group groupDriverInfo, @NonNull Group groupFuel, @NonNull Group groupAlertMedia, @NonNull View viewTimeSeparator, @NonNull OdometerView viewOdometer, @NonNull ImageView ivAlertEvent, @NonNull ImageView ivAlertVideo, @NonNull ImageView ivAlertImage, @NonNull ImageView ivLoadEvent, @NonNull ImageView ivStoppageAction, @NonNull TextView tvCount, @NonNull TextView tvTollCount, @NonNull TextView tvTollName, @NonNull TextView tvTollArrival, @NonNull TextView tvTollLocation, @NonNull TextView tvTollCost, @NonNull TextView tvLocation, @NonNull TextView tvStartTime, @NonNull TextView tvEndTime, @NonNull TextView tvDriverInfo, @NonNull TextView tvEventTitle, @NonNull TextView tvDuration, @NonNull TextView tvAvgSpeed, @NonNull TextView tvMaxSpeed, @NonNull TextView tvAlertCount, @NonNull TextView tvTotalDistance, @NonNull TextView tvDistanceFromLastStop, @NonNull TextView tvDifferenceDistance, @NonNull TextView tvDurationFromLastStop, @NonNull TextView tvTotalDuration, @NonNull TextView tvDifferenceDuration, @NonNull TextView tvDataPointTime, @NonNull TextView tvStatus, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedUnit, @NonNull TextView tvDistance, @NonNull TextView tvDistanceUnit, @NonNull TextView tvFuel, @NonNull TextView tvFuelUnit, @NonNull TextView tvDataPointLocation) {
    this.rootView = rootView;
    this.stoppageButton = stoppageButton;
    this.speedButton = speedButton;
    this.colorButton = colorButton;
    this.layoutToggle = layoutToggle;
    this.ivPlus = ivPlus;
    this.ivMinus = ivMinus;
    this.cardAlertDetail = cardAlertDetail;
    this.cardDataPointDetail = cardDataPointDetail;
    this.groupOverview = groupOverview;
    this.groupToll = groupToll;
    this.groupEventDetails = groupEventDetails;
    this.groupAdditionalInfo = groupAdditionalInfo;
    this.groupStopDetails = groupStopDetails;
    this.groupDriverInfo = groupDriverInfo;
    this.groupFuel = groupFuel;
    this.groupAlertMedia = groupAlertMedia;
    this.viewTimeSeparator = viewTimeSeparator;
    this.viewOdometer = viewOdometer;
    this.ivAlertEvent = ivAlertEvent;
    this.ivAlertVideo = ivAlertVideo;
    this.ivAlertImage = ivAlertImage;
    this.ivLoadEvent = ivLoadEvent;
    this.ivStoppageAction = ivStoppageAction;
    this.tvCount = tvCount;
    this.tvTollCount = tvTollCount;
    this.tvTollName = tvTollName;
    this.tvTollArrival = tvTollArrival;
    this.tvTollLocation = tvTollLocation;
    this.tvTollCost = tvTollCost;
    this.tvLocation = tvLocation;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.tvDriverInfo = tvDriverInfo;
    this.tvEventTitle = tvEventTitle;
    this.tvDuration = tvDuration;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvAlertCount = tvAlertCount;
    this.tvTotalDistance = tvTotalDistance;
    this.tvDistanceFromLastStop = tvDistanceFromLastStop;
    this.tvDifferenceDistance = tvDifferenceDistance;
    this.tvDurationFromLastStop = tvDurationFromLastStop;
    this.tvTotalDuration = tvTotalDuration;
    this.tvDifferenceDuration = tvDifferenceDuration;
    this.tvDataPointTime = tvDataPointTime;
    this.tvStatus = tvStatus;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvFuel = tvFuel;
    this.tvFuelUnit = tvFuelUnit;
    this.tvDataPointLocation = tvDataPointLocation;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters declared on the root element in XML are not
   * resolved against any container and the view is left detached; the caller must add getRoot to a
   * hierarchy itself.
   */
  @NonNull
  public static LayPlaybackStoppageV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. When it is false, a non-null parent only supplies layout parameters for the inflated
   * root.
   */
  @NonNull
  public static LayPlaybackStoppageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted: with true, LayoutInflater
    // would return the parent instead of the inflated root, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.lay_playback_stoppage_v2, parent, false);
    if (attachToParent) {
      // Adding the root after inflation places it in the parent while keeping the returned view as
      // the layout's own root.
      parent.addView(root);
    }
    // A missing child surfaces here as the exception from bind, which runs after the root may
    // already have been added to the parent.
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayPlaybackStoppageV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is declared outside the labeled block so that
    // after a break it still names the view that was not found.
    int id;
    // The labeled block works as a forward jump: any failed lookup breaks out to the throw below,
    // and only falling through every check reaches the return.
    missingId: {
      id = R.id.imgSetting;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when none matches; the generic result is cast to the declared local type on
      // assignment.
      ImageView stoppageButton = ViewBindings.findChildViewById(rootView, id);
      if (stoppageButton == null) {
        break missingId;
      }

      id = R.id.btnStartPlayback;
      ImageView speedButton = ViewBindings.findChildViewById(rootView, id);
      if (speedButton == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView colorButton = ViewBindings.findChildViewById(rootView, id);
      if (colorButton == null) {
        break missingId;
      }

      id = R.id.layoutToggle;
      ImageView layoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggle == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.imgPrevious;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.cardAlertDetail;
      CardView cardAlertDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardAlertDetail == null) {
        break missingId;
      }

      id = R.id.cardDataPointDetail;
      CardView cardDataPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardDataPointDetail == null) {
        break missingId;
      }

      id = R.id.groupOverview;
      Group groupOverview = ViewBindings.findChildViewById(rootView, id);
      if (groupOverview == null) {
        break missingId;
      }

      id = R.id.groupToll;
      Group groupToll = ViewBindings.findChildViewById(rootView, id);
      if (groupToll == null) {
        break missingId;
      }

      id = R.id.groupEventDetails;
      Group groupEventDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupEventDetails == null) {
        break missingId;
      }

      id = R.id.groupAdditionalInfo;
      Group groupAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.groupStopDetails;
      Group groupStopDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupStopDetails == null) {
        break missingId;
      }

      id = R.id.groupDriverInfo;
      Group groupDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupDriverInfo == null) {
        break missingId;
      }

      id = R.id.groupFuel;
      Group groupFuel = ViewBindings.findChildViewById(rootView, id);
      if (groupFuel == null) {
        break missingId;
      }

      id = R.id.groupAlertMedia;
      Group groupAlertMedia = ViewBindings.findChildViewById(rootView, id);
      if (groupAlertMedia == null) {
        break missingId;
      }

      id = R.id.viewTimeSeparator;
      View viewTimeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeSeparator == null) {
        break missingId;
      }

      id = R.id.viewOdometer;
      OdometerView viewOdometer = ViewBindings.findChildViewById(rootView, id);
      if (viewOdometer == null) {
        break missingId;
      }

      id = R.id.ivAlertEvent;
      ImageView ivAlertEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertEvent == null) {
        break missingId;
      }

      id = R.id.ivAlertVideo;
      ImageView ivAlertVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertVideo == null) {
        break missingId;
      }

      id = R.id.ivAlertImage;
      ImageView ivAlertImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertImage == null) {
        break missingId;
      }

      id = R.id.ivLoadEvent;
      ImageView ivLoadEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadEvent == null) {
        break missingId;
      }

      id = R.id.ivStoppageAction;
      ImageView ivStoppageAction = ViewBindings.findChildViewById(rootView, id);
      if (ivStoppageAction == null) {
        break missingId;
      }

      // Example: if tvCount were absent from the inflated tree, id would still hold R.id.tvCount
      // when the break happens, so the message names tvCount and no later lookup runs.
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTollCount;
      TextView tvTollCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTollCount == null) {
        break missingId;
      }

      id = R.id.tvTollName;
      TextView tvTollName = ViewBindings.findChildViewById(rootView, id);
      if (tvTollName == null) {
        break missingId;
      }

      id = R.id.tvTollArrival;
      TextView tvTollArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvTollArrival == null) {
        break missingId;
      }

      id = R.id.tvTollLocation;
      TextView tvTollLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTollLocation == null) {
        break missingId;
      }

      id = R.id.tvTollCost;
      TextView tvTollCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTollCost == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvDriverInfo;
      TextView tvDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverInfo == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvAlertCount;
      TextView tvAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertCount == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceFromLastStop;
      TextView tvDistanceFromLastStop = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceFromLastStop == null) {
        break missingId;
      }

      id = R.id.tvDifferenceDistance;
      TextView tvDifferenceDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferenceDistance == null) {
        break missingId;
      }

      id = R.id.tvDurationFromLastStop;
      TextView tvDurationFromLastStop = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationFromLastStop == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvDifferenceDuration;
      TextView tvDifferenceDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferenceDuration == null) {
        break missingId;
      }

      id = R.id.tvDataPointTime;
      TextView tvDataPointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPointTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvFuel;
      TextView tvFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuel == null) {
        break missingId;
      }

      id = R.id.tvFuelUnit;
      TextView tvFuelUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelUnit == null) {
        break missingId;
      }

      id = R.id.tvDataPointLocation;
      TextView tvDataPointLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPointLocation == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view. The cast throws ClassCastException
      // if the root passed in is not a ConstraintLayout, because the missing-view checks cover
      // only the children, never the root itself.
      return new LayPlaybackStoppageV2Binding((ConstraintLayout) rootView, stoppageButton, speedButton, colorButton, layoutToggle, ivPlus, ivMinus, cardAlertDetail, cardDataPointDetail, groupOverview, groupToll, groupEventDetails, groupAdditionalInfo, groupStopDetails, groupDriverInfo, groupFuel, groupAlertMedia, viewTimeSeparator, viewOdometer, ivAlertEvent, ivAlertVideo, ivAlertImage, ivLoadEvent, ivStoppageAction, tvCount, tvTollCount, tvTollName, tvTollArrival, tvTollLocation, tvTollCost, tvLocation, tvStartTime, tvEndTime, tvDriverInfo, tvEventTitle, tvDuration, tvAvgSpeed, tvMaxSpeed, tvAlertCount, tvTotalDistance, tvDistanceFromLastStop, tvDifferenceDistance, tvDurationFromLastStop, tvTotalDuration, tvDifferenceDuration, tvDataPointTime, tvStatus, tvSpeed, tvSpeedUnit, tvDistance, tvDistanceUnit, tvFuel, tvFuelUnit, tvDataPointLocation);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, so the
    // message is readable; it throws Resources.NotFoundException if the id is unknown to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name; for example, a missing
    // tvFuel yields a message ending in id/tvFuel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
