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

public final class LayPlaybackStoppageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnNavigate;

  @NonNull
  public final LinearLayout groupDistance;

  @NonNull
  public final LinearLayout groupEventInfo;

  @NonNull
  public final LinearLayout groupSensorInfo;

  @NonNull
  public final LinearLayout groupSpeedInfo;

  @NonNull
  public final LinearLayout groupTripInfo;

  @NonNull
  public final LinearLayout lyDistanceDetail;

  @NonNull
  public final TextView tvAlertCount;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvDistanceDifference;

  @NonNull
  public final TextView tvDistanceFromLastStop;

  @NonNull
  public final TextView tvDriverInfo;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationDifference;

  @NonNull
  public final TextView tvDurationFromLastStop;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMarkerNo;

  @NonNull
  public final TextView tvMarkerType;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvMoreDetail;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalDuration;

  private LayPlaybackStoppageBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull ImageView btnNavigate, @NonNull LinearLayout groupDistance, @NonNull LinearLayout groupEventInfo, @NonNull LinearLayout groupSensorInfo, @NonNull LinearLayout groupSpeedInfo, @NonNull LinearLayout groupTripInfo, @NonNull LinearLayout lyDistanceDetail, @NonNull TextView tvAlertCount, @NonNull TextView tvAvgSpeed, @NonNull TextView tvDistanceDifference, @NonNull TextView tvDistanceFromLastStop, @NonNull TextView tvDriverInfo, @NonNull TextView tvDuration, @NonNull TextView tvDurationDifference, @NonNull TextView tvDurationFromLastStop, @NonNull TextView tvEndTime, @NonNull TextView tvLocation, @NonNull TextView tvMarkerNo, @NonNull TextView tvMarkerType, @NonNull TextView tvMaxSpeed, @NonNull TextView tvMoreDetail, @NonNull TextView tvStartTime, @NonNull TextView tvTotalDistance, @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNavigate = btnNavigate;
    this.groupDistance = groupDistance;
    this.groupEventInfo = groupEventInfo;
    this.groupSensorInfo = groupSensorInfo;
    this.groupSpeedInfo = groupSpeedInfo;
    this.groupTripInfo = groupTripInfo;
    this.lyDistanceDetail = lyDistanceDetail;
    this.tvAlertCount = tvAlertCount;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDistanceDifference = tvDistanceDifference;
    this.tvDistanceFromLastStop = tvDistanceFromLastStop;
    this.tvDriverInfo = tvDriverInfo;
    this.tvDuration = tvDuration;
    this.tvDurationDifference = tvDurationDifference;
    this.tvDurationFromLastStop = tvDurationFromLastStop;
    this.tvEndTime = tvEndTime;
    this.tvLocation = tvLocation;
    this.tvMarkerNo = tvMarkerNo;
    this.tvMarkerType = tvMarkerType;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvMoreDetail = tvMoreDetail;
    this.tvStartTime = tvStartTime;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_playback_stoppage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayPlaybackStoppageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.groupDistance;
      LinearLayout groupDistance = ViewBindings.findChildViewById(rootView, id);
      if (groupDistance == null) {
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

      id = R.id.groupTripInfo;
      LinearLayout groupTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupTripInfo == null) {
        break missingId;
      }

      id = R.id.lyDistanceDetail;
      LinearLayout lyDistanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (lyDistanceDetail == null) {
        break missingId;
      }

      id = R.id.tvAlertCount;
      TextView tvAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertCount == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvDistanceDifference;
      TextView tvDistanceDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceDifference == null) {
        break missingId;
      }

      id = R.id.tvDistanceFromLastStop;
      TextView tvDistanceFromLastStop = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceFromLastStop == null) {
        break missingId;
      }

      id = R.id.tvDriverInfo;
      TextView tvDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverInfo == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationDifference;
      TextView tvDurationDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDifference == null) {
        break missingId;
      }

      id = R.id.tvDurationFromLastStop;
      TextView tvDurationFromLastStop = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationFromLastStop == null) {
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

      id = R.id.tvMarkerNo;
      TextView tvMarkerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerNo == null) {
        break missingId;
      }

      id = R.id.tvMarkerType;
      TextView tvMarkerType = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerType == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvMoreDetail;
      TextView tvMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetail == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      return new LayPlaybackStoppageBinding((LinearLayout) rootView, btnClose, btnNavigate, groupDistance, groupEventInfo, groupSensorInfo, groupSpeedInfo, groupTripInfo, lyDistanceDetail, tvAlertCount, tvAvgSpeed, tvDistanceDifference, tvDistanceFromLastStop, tvDriverInfo, tvDuration, tvDurationDifference, tvDurationFromLastStop, tvEndTime, tvLocation, tvMarkerNo, tvMarkerType, tvMaxSpeed, tvMoreDetail, tvStartTime, tvTotalDistance, tvTotalDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
