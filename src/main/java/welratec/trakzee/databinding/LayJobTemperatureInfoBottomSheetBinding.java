/*
 * Turns a second bottom-sheet layout into a typed object: a close image plus thirteen text views
 * named for job, schedule, work time, vehicle, driver and alert details. Inflation in either
 * overload flows into bind, which searches for each id in turn, stops at the first absent one, and
 * otherwise passes every view to the private constructor. The fields are final and set once, so
 * they always describe the one view tree that was bound.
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

public final class LayJobTemperatureInfoBottomSheetBinding implements ViewBinding {
  /**
   * getRoot returns this. The cast in bind requires the layout's top view to be a LinearLayout;
   * any other class fails with ClassCastException once the lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses R.id.ivClose, the same id the detail bottom-sheet binding uses. Ids are shared app-wide,
   * so which view is found depends only on the root handed to bind.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvPlannedStartTime;

  @NonNull
  public final TextView tvPlannedEndTime;

  /**
   * tvDifference is also an id in the detail bottom-sheet binding. Each binding still gets its own
   * view, because the search is limited to the root it was given.
   */
  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvDifferenceEndTime;

  @NonNull
  public final TextView tvActualStartTime;

  @NonNull
  public final TextView tvWorkStartTime;

  @NonNull
  public final TextView tvWorkEndTime;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final TextView tvObjectType;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvAlerts;

  @NonNull
  public final TextView tvJobNo;

  private LayJobTemperatureInfoBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvJobName, @NonNull TextView tvPlannedStartTime, @NonNull TextView tvPlannedEndTime, @NonNull TextView tvDifference, @NonNull TextView tvDifferenceEndTime, @NonNull TextView tvActualStartTime, @NonNull TextView tvWorkStartTime, @NonNull TextView tvWorkEndTime, @NonNull TextView tvVehicle, @NonNull TextView tvObjectType, @NonNull TextView tvDriver, @NonNull TextView tvAlerts, @NonNull TextView tvJobNo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvJobName = tvJobName;
    this.tvPlannedStartTime = tvPlannedStartTime;
    this.tvPlannedEndTime = tvPlannedEndTime;
    this.tvDifference = tvDifference;
    this.tvDifferenceEndTime = tvDifferenceEndTime;
    this.tvActualStartTime = tvActualStartTime;
    this.tvWorkStartTime = tvWorkStartTime;
    this.tvWorkEndTime = tvWorkEndTime;
    this.tvVehicle = tvVehicle;
    this.tvObjectType = tvObjectType;
    this.tvDriver = tvDriver;
    this.tvAlerts = tvAlerts;
    this.tvJobNo = tvJobNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root has no container layout params and is not
   * attached to anything.
   */
  @NonNull
  public static LayJobTemperatureInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent fails at the addView call, so both must be given
   * together.
   */
  @NonNull
  public static LayJobTemperatureInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not the parent. The parent is
    // still used to produce matching layout params.
    View root = inflater.inflate(R.layout.lay_job_temperature_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a layout that lacks a required id fails at
    // inflation time rather than later when a field is used.
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayJobTemperatureInfoBottomSheetBinding bind(@NonNull View rootView) {
    // Updated before each lookup; only its final value matters, and only on the failure path.
    int id;
    // Breaking out of this block skips the constructor entirely, so a partly found set of views is
    // never wrapped. For example, if tvVehicle is absent, the lookups for tvObjectType through
    // tvJobNo never run and tvVehicle is the id reported.
    missingId: {
      id = R.id.ivClose;
      // The generic lookup casts to the declared field type at this assignment. A view of an
      // unrelated class under the id surfaces as ClassCastException, not the missing-view error.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvPlannedStartTime;
      TextView tvPlannedStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlannedStartTime == null) {
        break missingId;
      }

      id = R.id.tvPlannedEndTime;
      TextView tvPlannedEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlannedEndTime == null) {
        break missingId;
      }

      id = R.id.tvDifference;
      TextView tvDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDifference == null) {
        break missingId;
      }

      id = R.id.tvDifferenceEndTime;
      TextView tvDifferenceEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferenceEndTime == null) {
        break missingId;
      }

      id = R.id.tvActualStartTime;
      TextView tvActualStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActualStartTime == null) {
        break missingId;
      }

      id = R.id.tvWorkStartTime;
      TextView tvWorkStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStartTime == null) {
        break missingId;
      }

      id = R.id.tvWorkEndTime;
      TextView tvWorkEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkEndTime == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.tvObjectType;
      TextView tvObjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectType == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvAlerts;
      TextView tvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerts == null) {
        break missingId;
      }

      id = R.id.tvJobNo;
      TextView tvJobNo = ViewBindings.findChildViewById(rootView, id);
      if (tvJobNo == null) {
        break missingId;
      }

      // All fourteen lookups succeeded by this point, so every field passed here is non-null.
      return new LayJobTemperatureInfoBottomSheetBinding((LinearLayout) rootView, ivClose, tvJobName, tvPlannedStartTime, tvPlannedEndTime, tvDifference, tvDifferenceEndTime, tvActualStartTime, tvWorkStartTime, tvWorkEndTime, tvVehicle, tvObjectType, tvDriver, tvAlerts, tvJobNo);
    }
    // getResourceName maps the numeric id back to its declared name, giving a readable message
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
