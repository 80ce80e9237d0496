/*
 * Binds the largest of these playback layouts: a LinearLayout root plus many required children,
 * each looked up once by id in bind and stored in a final field. The children are containers,
 * image views, text views and one OdometerView. Both inflate overloads funnel into bind, which
 * walks the ids in field order and throws on the first absent one. The private constructor stores
 * each view and then points seven extra fields at views already found, so those names are aliases,
 * not further lookups. Nothing is searched again after binding, so every field stays tied to the
 * views of that one inflated tree.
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
import welratec.trakzee.widget.OdometerView;

public final class LayPlaybackStoppageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout only after all lookups pass, so a
   * root of another class fails at that final step with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These two containers come from separate ids and may be different views, unlike the alias
   * fields further down, which reuse objects already found.
   */
  @NonNull
  public final LinearLayout layStoppageDetail;

  @NonNull
  public final LinearLayout clStoppageDetail;

  /**
   * ivPrevious is found under the id V2 and ivNext under D2, not under ids matching their field
   * names. Renaming the fields does not change which views they hold.
   */
  @NonNull
  public final ImageView ivPrevious;

  /**
   * tvMarkerNo holds this same object, so a count written through either name shows on one view.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView ivLoadEvent;

  /**
   * tvMarkerType holds this same object; text set through tvMarkerType replaces text set through
   * tvTitle.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDuration;

  /**
   * btnNext holds this same ImageView, so a click listener set through one name replaces any set
   * through the other.
   */
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView btnMarkerAction;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLocation;

  /**
   * Each group container is a separate lookup. A layout that omits one of them fails in bind even
   * if none of the text views inside it are used.
   */
  @NonNull
  public final LinearLayout groupDriverInfo;

  @NonNull
  public final TextView tvDriverInfo;

  @NonNull
  public final LinearLayout groupStoppage;

  @NonNull
  public final LinearLayout groupMoreDetail;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvAlertCount;

  /**
   * tvMoreDetail is this same object, while dataPointArrow is a distinct view found under its own
   * id.
   */
  @NonNull
  public final TextView distanceArrow;

  @NonNull
  public final LinearLayout groupDistance;

  @NonNull
  public final LinearLayout lyDistanceDetail;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvDistanceFromLastStop;

  /**
   * tvDistanceDifference refers to this view. The two names differ only in word order, so both
   * write the same text.
   */
  @NonNull
  public final TextView tvDifferenceDistance;

  @NonNull
  public final TextView tvDurationFromLastStop;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * tvDurationDifference refers to this view, so a duration set through either name appears in one
   * place.
   */
  @NonNull
  public final TextView tvDifferenceDuration;

  @NonNull
  public final LinearLayout groupExtraInfo;

  @NonNull
  public final ImageView btnStoppageDetail;

  @NonNull
  public final LinearLayout groupAlertMedia;

  @NonNull
  public final ImageView btnAlertVideo;

  @NonNull
  public final ImageView btnAlertImage;

  @NonNull
  public final ImageView btnAlertDetail;

  /**
   * groupToll is searched before the five toll text views. If it is absent, none of those are
   * looked up and the error names groupToll.
   */
  @NonNull
  public final LinearLayout groupToll;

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
  public final LinearLayout groupTripDetail;

  @NonNull
  public final ImageView btnStoppage;

  @NonNull
  public final ImageView btnTrip;

  @NonNull
  public final ImageView btnController;

  @NonNull
  public final LinearLayout clDataPointDetail;

  @NonNull
  public final TextView tvDataPointTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Looked up under R.id.tvSpeed, the same id LayPlaybackControllerBinding uses. Ids are shared
   * across layouts, so which view is found depends only on the root passed to bind.
   */
  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  /**
   * tvDistance and tvDistanceUnit also share ids with the controller binding. Here, tvDistance has
   * no alias, whereas the controller binding also exposes its tvDistance as progressText.
   */
  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final ImageView btnClearRoute;

  @NonNull
  public final TextView dataPointArrow;

  @NonNull
  public final LinearLayout groupDataPointMoreDetail;

  /**
   * Typed as the project's OdometerView. The layout must declare that class or a subclass under
   * this id, or the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final OdometerView odometerView;

  @NonNull
  public final LinearLayout groupFuel;

  @NonNull
  public final TextView tvFuel;

  @NonNull
  public final TextView tvFuelUnit;

  @NonNull
  public final TextView tvDataPointLocation;

  @NonNull
  public final LinearLayout groupDriver;

  @NonNull
  public final TextView tvDataPointDriver;

  @NonNull
  public final LinearLayout layPlaybackControl;

  @NonNull
  public final ImageView imgChangeMap;

  @NonNull
  public final ImageView imgVolume;

  /**
   * Found under R.id.imgPause, whereas the controller binding's imgPause comes from T2. The two
   * fields share a name but not an id.
   */
  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnNavigate;

  @NonNull
  public final LinearLayout groupEventInfo;

  @NonNull
  public final LinearLayout groupSensorInfo;

  @NonNull
  public final LinearLayout groupSpeedInfo;

  /**
   * Last of the looked-up fields. The aliases that follow are never searched for, so a layout
   * change cannot make them differ from their sources.
   */
  @NonNull
  public final LinearLayout groupTripInfo;

  /** The same view as {@link #tvDifferenceDistance}, under the name the live view uses. */
  @NonNull
  public final TextView tvDistanceDifference;

  /** The same view as {@link #tvDifferenceDuration}, under the name the live view uses. */
  @NonNull
  public final TextView tvDurationDifference;

  /** The same view as {@link #tvCount}, under the name the live view uses. */
  @NonNull
  public final TextView tvMarkerNo;

  /** The same view as {@link #tvTitle}, under the name the live view uses. */
  @NonNull
  public final TextView tvMarkerType;

  /** The same view as {@link #distanceArrow}, under the name the live view uses. */
  @NonNull
  public final TextView tvMoreDetail;

  /** The same view as {@link #ivNext}, under the name some callers use. */
  @NonNull
  public final ImageView btnNext;

  /** The same view as {@link #ivPrevious}, under the name some callers use. */
  @NonNull
  public final ImageView btnPrevious;

  /**
   * Stores each found view, then fills the alias fields from the same arguments. Because all
   * fields are final, an alias and its source remain the same object for the life of the binding.
   */
  private LayPlaybackStoppageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layStoppageDetail, @NonNull LinearLayout clStoppageDetail, @NonNull ImageView ivPrevious, @NonNull TextView tvCount, @NonNull ImageView ivLoadEvent, @NonNull TextView tvTitle, @NonNull TextView tvDuration, @NonNull ImageView ivNext, @NonNull ImageView btnMarkerAction, @NonNull TextView tvStartTime, @NonNull TextView tvEndTime, @NonNull TextView tvLocation, @NonNull LinearLayout groupDriverInfo, @NonNull TextView tvDriverInfo, @NonNull LinearLayout groupStoppage, @NonNull LinearLayout groupMoreDetail, @NonNull TextView tvAvgSpeed, @NonNull TextView tvMaxSpeed, @NonNull TextView tvAlertCount, @NonNull TextView distanceArrow, @NonNull LinearLayout groupDistance, @NonNull LinearLayout lyDistanceDetail, @NonNull TextView tvTotalDistance, @NonNull TextView tvDistanceFromLastStop, @NonNull TextView tvDifferenceDistance, @NonNull TextView tvDurationFromLastStop, @NonNull TextView tvTotalDuration, @NonNull TextView tvDifferenceDuration, @NonNull LinearLayout groupExtraInfo, @NonNull ImageView btnStoppageDetail, @NonNull LinearLayout groupAlertMedia, @NonNull ImageView btnAlertVideo, @NonNull ImageView btnAlertImage, @NonNull ImageView btnAlertDetail, @NonNull LinearLayout groupToll, @NonNull TextView tvTollCount, @NonNull TextView tvTollName, @NonNull TextView tvTollArrival, @NonNull TextView tvTollLocation, @NonNull TextView tvTollCost, @NonNull LinearLayout groupTripDetail, @NonNull ImageView btnStoppage, @NonNull ImageView btnTrip, @NonNull ImageView btnController, @NonNull LinearLayout clDataPointDetail, @NonNull TextView tvDataPointTime, @NonNull TextView tvStatus, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedUnit, @NonNull TextView tvDistance, @NonNull TextView tvDistanceUnit, @NonNull ImageView btnClearRoute, @NonNull TextView dataPointArrow, @NonNull LinearLayout groupDataPointMoreDetail, @NonNull OdometerView odometerView, @NonNull LinearLayout groupFuel, @NonNull TextView tvFuel, @NonNull TextView tvFuelUnit, @NonNull TextView tvDataPointLocation, @NonNull LinearLayout groupDriver, @NonNull TextView tvDataPointDriver, @NonNull LinearLayout layPlaybackControl, @NonNull ImageView imgChangeMap, @NonNull ImageView imgVolume, @NonNull ImageView imgPause, @NonNull ImageView btnClose, @NonNull ImageView btnNavigate, @NonNull LinearLayout groupEventInfo, @NonNull LinearLayout groupSensorInfo, @NonNull LinearLayout groupSpeedInfo, @NonNull LinearLayout groupTripInfo) {
    this.rootView = rootView;
    this.layStoppageDetail = layStoppageDetail;
    this.clStoppageDetail = clStoppageDetail;
    this.ivPrevious = ivPrevious;
    this.tvCount = tvCount;
    this.ivLoadEvent = ivLoadEvent;
    this.tvTitle = tvTitle;
    this.tvDuration = tvDuration;
    this.ivNext = ivNext;
    this.btnMarkerAction = btnMarkerAction;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.tvLocation = tvLocation;
    this.groupDriverInfo = groupDriverInfo;
    this.tvDriverInfo = tvDriverInfo;
    this.groupStoppage = groupStoppage;
    this.groupMoreDetail = groupMoreDetail;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvAlertCount = tvAlertCount;
    this.distanceArrow = distanceArrow;
    this.groupDistance = groupDistance;
    this.lyDistanceDetail = lyDistanceDetail;
    this.tvTotalDistance = tvTotalDistance;
    this.tvDistanceFromLastStop = tvDistanceFromLastStop;
    this.tvDifferenceDistance = tvDifferenceDistance;
    this.tvDurationFromLastStop = tvDurationFromLastStop;
    this.tvTotalDuration = tvTotalDuration;
    this.tvDifferenceDuration = tvDifferenceDuration;
    this.groupExtraInfo = groupExtraInfo;
    this.btnStoppageDetail = btnStoppageDetail;
    this.groupAlertMedia = groupAlertMedia;
    this.btnAlertVideo = btnAlertVideo;
    this.btnAlertImage = btnAlertImage;
    this.btnAlertDetail = btnAlertDetail;
    this.groupToll = groupToll;
    this.tvTollCount = tvTollCount;
    this.tvTollName = tvTollName;
    this.tvTollArrival = tvTollArrival;
    this.tvTollLocation = tvTollLocation;
    this.tvTollCost = tvTollCost;
    this.groupTripDetail = groupTripDetail;
    this.btnStoppage = btnStoppage;
    this.btnTrip = btnTrip;
    this.btnController = btnController;
    this.clDataPointDetail = clDataPointDetail;
    this.tvDataPointTime = tvDataPointTime;
    this.tvStatus = tvStatus;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.btnClearRoute = btnClearRoute;
    this.dataPointArrow = dataPointArrow;
    this.groupDataPointMoreDetail = groupDataPointMoreDetail;
    this.odometerView = odometerView;
    this.groupFuel = groupFuel;
    this.tvFuel = tvFuel;
    this.tvFuelUnit = tvFuelUnit;
    this.tvDataPointLocation = tvDataPointLocation;
    this.groupDriver = groupDriver;
    this.tvDataPointDriver = tvDataPointDriver;
    this.layPlaybackControl = layPlaybackControl;
    this.imgChangeMap = imgChangeMap;
    this.imgVolume = imgVolume;
    this.imgPause = imgPause;
    this.btnClose = btnClose;
    this.btnNavigate = btnNavigate;
    this.groupEventInfo = groupEventInfo;
    this.groupSensorInfo = groupSensorInfo;
    this.groupSpeedInfo = groupSpeedInfo;
    this.groupTripInfo = groupTripInfo;
    // btnNext is ivNext, so binding.btnNext == binding.ivNext is true. The same holds for
    // btnPrevious and ivPrevious on the next line.
    this.btnNext = ivNext;
    this.btnPrevious = ivPrevious;
    // These two aliases point to tvDifferenceDistance and tvDifferenceDuration, so text set
    // through either pair of names appears on the same views.
    this.tvDistanceDifference = tvDifferenceDistance;
    this.tvDurationDifference = tvDifferenceDuration;
    // tvMarkerNo reuses tvCount and tvMarkerType reuses tvTitle; hiding tvMarkerNo also hides
    // tvCount.
    this.tvMarkerNo = tvCount;
    this.tvMarkerType = tvTitle;
    // tvMoreDetail reuses distanceArrow, not dataPointArrow; code that needs the data-point view
    // must use dataPointArrow directly.
    this.tvMoreDetail = distanceArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left unattached and gets no container layout params.
   */
  @NonNull
  public static LayPlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it below.
   */
  @NonNull
  public static LayPlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's LinearLayout root, which bind needs.
    // The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.lay_playback_stoppage, parent, false);
    // Adding the root by hand keeps one return path. The root is appended after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so an incomplete layout fails at inflation rather than on
    // first field access.
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayPlaybackStoppageBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; it is read only after a break, to name the view not found.
    int id;
    // A failed lookup breaks out to the throw; only a full set of views reaches the constructor.
    // The lookups run in field order, so the first absent view in that order is the one reported.
    // For example, if layStoppageDetail and groupTripInfo are both absent, the message names
    // layStoppageDetail.
    missingId: {
      id = R.id.layStoppageDetail;
      // The generic lookup casts to LinearLayout at this assignment. An unrelated view class under
      // this id throws ClassCastException, not the missing-view error.
      LinearLayout layStoppageDetail = ViewBindings.findChildViewById(rootView, id);
      if (layStoppageDetail == null) {
        break missingId;
      }

      id = R.id.clStoppageDetail;
      LinearLayout clStoppageDetail = ViewBindings.findChildViewById(rootView, id);
      if (clStoppageDetail == null) {
        break missingId;
      }

      // Searched under V2. If it is absent, the error names the V2 resource rather than anything
      // called ivPrevious.
      id = R.id.V2;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.ivLoadEvent;
      ImageView ivLoadEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadEvent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Searched under D2. A missing-view message here names D2, though the field is ivNext.
      id = R.id.D2;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.btnMarkerAction;
      ImageView btnMarkerAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkerAction == null) {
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

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.groupDriverInfo;
      LinearLayout groupDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupDriverInfo == null) {
        break missingId;
      }

      id = R.id.tvDriverInfo;
      TextView tvDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverInfo == null) {
        break missingId;
      }

      id = R.id.groupStoppage;
      LinearLayout groupStoppage = ViewBindings.findChildViewById(rootView, id);
      if (groupStoppage == null) {
        break missingId;
      }

      id = R.id.groupMoreDetail;
      LinearLayout groupMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupMoreDetail == null) {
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

      // distanceArrow and dataPointArrow, looked up further down, are separate ids and separate
      // lookups, so each must exist on its own.
      id = R.id.distanceArrow;
      TextView distanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (distanceArrow == null) {
        break missingId;
      }

      id = R.id.groupDistance;
      LinearLayout groupDistance = ViewBindings.findChildViewById(rootView, id);
      if (groupDistance == null) {
        break missingId;
      }

      id = R.id.lyDistanceDetail;
      LinearLayout lyDistanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (lyDistanceDetail == null) {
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

      id = R.id.groupExtraInfo;
      LinearLayout groupExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupExtraInfo == null) {
        break missingId;
      }

      id = R.id.btnStoppageDetail;
      ImageView btnStoppageDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnStoppageDetail == null) {
        break missingId;
      }

      id = R.id.groupAlertMedia;
      LinearLayout groupAlertMedia = ViewBindings.findChildViewById(rootView, id);
      if (groupAlertMedia == null) {
        break missingId;
      }

      id = R.id.btnAlertVideo;
      ImageView btnAlertVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertVideo == null) {
        break missingId;
      }

      id = R.id.btnAlertImage;
      ImageView btnAlertImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertImage == null) {
        break missingId;
      }

      id = R.id.btnAlertDetail;
      ImageView btnAlertDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertDetail == null) {
        break missingId;
      }

      // Because groupToll is checked first, the toll text lookups that follow run only when their
      // container was found.
      id = R.id.groupToll;
      LinearLayout groupToll = ViewBindings.findChildViewById(rootView, id);
      if (groupToll == null) {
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

      id = R.id.groupTripDetail;
      LinearLayout groupTripDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupTripDetail == null) {
        break missingId;
      }

      id = R.id.btnStoppage;
      ImageView btnStoppage = ViewBindings.findChildViewById(rootView, id);
      if (btnStoppage == null) {
        break missingId;
      }

      id = R.id.btnTrip;
      ImageView btnTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnTrip == null) {
        break missingId;
      }

      id = R.id.btnController;
      ImageView btnController = ViewBindings.findChildViewById(rootView, id);
      if (btnController == null) {
        break missingId;
      }

      // The data-point lookups start here, after every stoppage, distance, alert, toll and trip
      // view has been found.
      id = R.id.clDataPointDetail;
      LinearLayout clDataPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDataPointDetail == null) {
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

      // Matches the id used by the controller binding; this search sees only views under this
      // binding's root.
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

      id = R.id.btnClearRoute;
      ImageView btnClearRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnClearRoute == null) {
        break missingId;
      }

      id = R.id.dataPointArrow;
      TextView dataPointArrow = ViewBindings.findChildViewById(rootView, id);
      if (dataPointArrow == null) {
        break missingId;
      }

      id = R.id.groupDataPointMoreDetail;
      LinearLayout groupDataPointMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupDataPointMoreDetail == null) {
        break missingId;
      }

      // An OdometerView lookup; a layout that puts another class under this id fails with
      // ClassCastException at this assignment.
      id = R.id.odometerView;
      OdometerView odometerView = ViewBindings.findChildViewById(rootView, id);
      if (odometerView == null) {
        break missingId;
      }

      id = R.id.groupFuel;
      LinearLayout groupFuel = ViewBindings.findChildViewById(rootView, id);
      if (groupFuel == null) {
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

      id = R.id.groupDriver;
      LinearLayout groupDriver = ViewBindings.findChildViewById(rootView, id);
      if (groupDriver == null) {
        break missingId;
      }

      id = R.id.tvDataPointDriver;
      TextView tvDataPointDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPointDriver == null) {
        break missingId;
      }

      id = R.id.layPlaybackControl;
      LinearLayout layPlaybackControl = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackControl == null) {
        break missingId;
      }

      id = R.id.imgChangeMap;
      ImageView imgChangeMap = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeMap == null) {
        break missingId;
      }

      id = R.id.imgVolume;
      ImageView imgVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgVolume == null) {
        break missingId;
      }

      // Uses R.id.imgPause, not the T2 id of the controller binding's imgPause.
      id = R.id.imgPause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNavigate;
      ImageView btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.groupEventInfo;
      LinearLayout groupEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupEventInfo == null) {
        break missingId;
      }

      id = R.id.groupSensorInfo;
      LinearLayout groupSensorInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupSensorInfo == null) {
        break missingId;
      }

      id = R.id.groupSpeedInfo;
      LinearLayout groupSpeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupSpeedInfo == null) {
        break missingId;
      }

      // Final lookup; when it succeeds, no break has happened and the block falls through to the
      // return.
      id = R.id.groupTripInfo;
      LinearLayout groupTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupTripInfo == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. The views share
      // types, so swapping two TextViews here would still compile but bind each field to the wrong
      // view.
      return new LayPlaybackStoppageBinding((LinearLayout) rootView, layStoppageDetail, clStoppageDetail, ivPrevious, tvCount, ivLoadEvent, tvTitle, tvDuration, ivNext, btnMarkerAction, tvStartTime, tvEndTime, tvLocation, groupDriverInfo, tvDriverInfo, groupStoppage, groupMoreDetail, tvAvgSpeed, tvMaxSpeed, tvAlertCount, distanceArrow, groupDistance, lyDistanceDetail, tvTotalDistance, tvDistanceFromLastStop, tvDifferenceDistance, tvDurationFromLastStop, tvTotalDuration, tvDifferenceDuration, groupExtraInfo, btnStoppageDetail, groupAlertMedia, btnAlertVideo, btnAlertImage, btnAlertDetail, groupToll, tvTollCount, tvTollName, tvTollArrival, tvTollLocation, tvTollCost, groupTripDetail, btnStoppage, btnTrip, btnController, clDataPointDetail, tvDataPointTime, tvStatus, tvSpeed, tvSpeedUnit, tvDistance, tvDistanceUnit, btnClearRoute, dataPointArrow, groupDataPointMoreDetail, odometerView, groupFuel, tvFuel, tvFuelUnit, tvDataPointLocation, groupDriver, tvDataPointDriver, layPlaybackControl, imgChangeMap, imgVolume, imgPause, btnClose, btnNavigate, groupEventInfo, groupSensorInfo, groupSpeedInfo, groupTripInfo);
    }
    // getResourceName maps the last attempted id back to its declared name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a missing view. The cast of the root never runs on this path,
    // so a missing child is reported before any root-type mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
