/*
 * Holds every view of the playback settings dialog, whose root is a ConstraintLayout. It has 28
 * entries: a nested toolbar holder, eleven switches, text and image views for the sensor, speed,
 * idle and stoppage values, four plain views, and seven constraint groups. inflate creates the
 * layout and hands it to bind. bind walks the ids in declaration order and stops at the first one
 * it cannot find, reporting that id's resource name. The private constructor takes the results
 * positionally, so the field list, the lookup order and the argument order in bind's final call
 * must all be kept in step.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class DialogPlaybackSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested holder made by LayoutToolbarBinding.bind from the toolbar view, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * The eleven switches share one type, so only the order of the constructor's arguments keeps
   * each one on its own field.
   */
  @NonNull
  public final SwitchCompat switchStoppage;

  @NonNull
  public final SwitchCompat switchAlert;

  @NonNull
  public final SwitchCompat switchIdle;

  @NonNull
  public final SwitchCompat switchInactive;

  @NonNull
  public final SwitchCompat switchRoute;

  @NonNull
  public final SwitchCompat switchApplySpeed;

  @NonNull
  public final SwitchCompat switchDataPoints;

  @NonNull
  public final SwitchCompat switchToll;

  @NonNull
  public final SwitchCompat switchLoad;

  @NonNull
  public final SwitchCompat switchPlanRoute;

  @NonNull
  public final SwitchCompat switchSensor;

  /**
   * Together with ivSensorColor, shows which sensor is selected.
   */
  @NonNull
  public final TextView tvSensorName;

  @NonNull
  public final ImageView ivSensorColor;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvIdleValue;

  @NonNull
  public final TextView tvStoppageValue;

  /**
   * viewStoppage, viewIdle, viewSpeed and viewSelectSensor are typed as plain View, so any widget
   * class with these ids passes the type check.
   */
  @NonNull
  public final View viewStoppage;

  @NonNull
  public final View viewIdle;

  @NonNull
  public final View viewSpeed;

  @NonNull
  public final View viewSelectSensor;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together. Hiding a
   * group therefore hides its members without touching each one, and changing a member's
   * visibility directly can be overridden by the group.
   */
  @NonNull
  public final Group groupPlanRoute;

  @NonNull
  public final Group groupTollEvent;

  @NonNull
  public final Group groupLoadEvent;

  @NonNull
  public final Group groupStoppage;

  @NonNull
  public final Group groupIdle;

  @NonNull
  public final Group groupSpeed;

  @NonNull
  public final Group groupSelectSensor;

  /**
   * 28 positional parameters plus the root. A swap between two parameters of the same type
   * compiles silently and leaves fields pointing at the wrong views.
   */
  private DialogPlaybackSettingBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutToolbarBinding toolbarLayout, @NonNull SwitchCompat switchStoppage, @NonNull SwitchCompat switchAlert, @NonNull SwitchCompat switchIdle, @NonNull SwitchCompat switchInactive, @NonNull SwitchCompat switchRoute, @NonNull SwitchCompat switchApplySpeed, @NonNull SwitchCompat switchDataPoints, @NonNull SwitchCompat switchToll, @NonNull SwitchCompat switchLoad, @NonNull SwitchCompat switchPlanRoute, @NonNull SwitchCompat switchSensor, @NonNull TextView tvSensorName, @NonNull ImageView ivSensorColor, @NonNull TextView tvSpeedValue, @NonNull TextView tvIdleValue, @NonNull TextView tvStoppageValue, @NonNull View viewStoppage, @NonNull View viewIdle, @NonNull View viewSpeed, @NonNull View viewSelectSensor, @NonNull Group groupPlanRoute, @NonNull Group groupTollEvent, @NonNull Group groupLoadEvent, @NonNull Group groupStoppage, @NonNull Group groupIdle, @NonNull Group groupSpeed, @NonNull Group groupSelectSensor) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.switchStoppage = switchStoppage;
    this.switchAlert = switchAlert;
    this.switchIdle = switchIdle;
    this.switchInactive = switchInactive;
    this.switchRoute = switchRoute;
    this.switchApplySpeed = switchApplySpeed;
    this.switchDataPoints = switchDataPoints;
    this.switchToll = switchToll;
    this.switchLoad = switchLoad;
    this.switchPlanRoute = switchPlanRoute;
    this.switchSensor = switchSensor;
    this.tvSensorName = tvSensorName;
    this.ivSensorColor = ivSensorColor;
    this.tvSpeedValue = tvSpeedValue;
    this.tvIdleValue = tvIdleValue;
    this.tvStoppageValue = tvStoppageValue;
    this.viewStoppage = viewStoppage;
    this.viewIdle = viewIdle;
    this.viewSpeed = viewSpeed;
    this.viewSelectSensor = viewSelectSensor;
    this.groupPlanRoute = groupPlanRoute;
    this.groupTollEvent = groupTollEvent;
    this.groupLoadEvent = groupLoadEvent;
    this.groupStoppage = groupStoppage;
    this.groupIdle = groupIdle;
    this.groupSpeed = groupSpeed;
    this.groupSelectSensor = groupSelectSensor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the ConstraintLayout root; attaching, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_playback_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static DialogPlaybackSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id and then breaks out of this block on null, so the code
    // after the block always knows which id failed. For example, if both switchToll and groupSpeed
    // were absent, the walk would stop at switchToll with id set to R.id.switchToll, and the
    // message would name only that one.
    missingId: {
      id = R.id.toolbarLayout;
      // Found as a plain View because only the nested holder's bind knows what the toolbar
      // contains.
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // A failure inside the toolbar layout is raised by LayoutToolbarBinding.bind before any
      // switch is looked up.
      LayoutToolbarBinding toolbarLayout = LayoutToolbarBinding.bind(toolbarLayoutView);

      id = R.id.switchStoppage;
      // The generic lookup result is narrowed to SwitchCompat by the assignment, so a view with
      // this id of another class throws ClassCastException rather than breaking out.
      SwitchCompat switchStoppage = ViewBindings.findChildViewById(rootView, id);
      if (switchStoppage == null) {
        break missingId;
      }

      id = R.id.switchAlert;
      SwitchCompat switchAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchAlert == null) {
        break missingId;
      }

      id = R.id.switchIdle;
      SwitchCompat switchIdle = ViewBindings.findChildViewById(rootView, id);
      if (switchIdle == null) {
        break missingId;
      }

      id = R.id.switchInactive;
      SwitchCompat switchInactive = ViewBindings.findChildViewById(rootView, id);
      if (switchInactive == null) {
        break missingId;
      }

      id = R.id.switchRoute;
      SwitchCompat switchRoute = ViewBindings.findChildViewById(rootView, id);
      if (switchRoute == null) {
        break missingId;
      }

      id = R.id.switchApplySpeed;
      SwitchCompat switchApplySpeed = ViewBindings.findChildViewById(rootView, id);
      if (switchApplySpeed == null) {
        break missingId;
      }

      id = R.id.switchDataPoints;
      SwitchCompat switchDataPoints = ViewBindings.findChildViewById(rootView, id);
      if (switchDataPoints == null) {
        break missingId;
      }

      id = R.id.switchToll;
      SwitchCompat switchToll = ViewBindings.findChildViewById(rootView, id);
      if (switchToll == null) {
        break missingId;
      }

      id = R.id.switchLoad;
      SwitchCompat switchLoad = ViewBindings.findChildViewById(rootView, id);
      if (switchLoad == null) {
        break missingId;
      }

      id = R.id.switchPlanRoute;
      SwitchCompat switchPlanRoute = ViewBindings.findChildViewById(rootView, id);
      if (switchPlanRoute == null) {
        break missingId;
      }

      id = R.id.switchSensor;
      SwitchCompat switchSensor = ViewBindings.findChildViewById(rootView, id);
      if (switchSensor == null) {
        break missingId;
      }

      id = R.id.tvSensorName;
      TextView tvSensorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorName == null) {
        break missingId;
      }

      id = R.id.ivSensorColor;
      ImageView ivSensorColor = ViewBindings.findChildViewById(rootView, id);
      if (ivSensorColor == null) {
        break missingId;
      }

      id = R.id.tvSpeedValue;
      TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvIdleValue;
      TextView tvIdleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleValue == null) {
        break missingId;
      }

      id = R.id.tvStoppageValue;
      TextView tvStoppageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageValue == null) {
        break missingId;
      }

      id = R.id.viewStoppage;
      View viewStoppage = ViewBindings.findChildViewById(rootView, id);
      if (viewStoppage == null) {
        break missingId;
      }

      id = R.id.viewIdle;
      View viewIdle = ViewBindings.findChildViewById(rootView, id);
      if (viewIdle == null) {
        break missingId;
      }

      id = R.id.viewSpeed;
      View viewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed == null) {
        break missingId;
      }

      id = R.id.viewSelectSensor;
      View viewSelectSensor = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectSensor == null) {
        break missingId;
      }

      id = R.id.groupPlanRoute;
      // Groups are looked up like any other child, so a missing group is reported with the same
      // message as a missing widget.
      Group groupPlanRoute = ViewBindings.findChildViewById(rootView, id);
      if (groupPlanRoute == null) {
        break missingId;
      }

      id = R.id.groupTollEvent;
      Group groupTollEvent = ViewBindings.findChildViewById(rootView, id);
      if (groupTollEvent == null) {
        break missingId;
      }

      id = R.id.groupLoadEvent;
      Group groupLoadEvent = ViewBindings.findChildViewById(rootView, id);
      if (groupLoadEvent == null) {
        break missingId;
      }

      id = R.id.groupStoppage;
      Group groupStoppage = ViewBindings.findChildViewById(rootView, id);
      if (groupStoppage == null) {
        break missingId;
      }

      id = R.id.groupIdle;
      Group groupIdle = ViewBindings.findChildViewById(rootView, id);
      if (groupIdle == null) {
        break missingId;
      }

      id = R.id.groupSpeed;
      Group groupSpeed = ViewBindings.findChildViewById(rootView, id);
      if (groupSpeed == null) {
        break missingId;
      }

      id = R.id.groupSelectSensor;
      Group groupSelectSensor = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectSensor == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new DialogPlaybackSettingBinding((ConstraintLayout) rootView, toolbarLayout, switchStoppage, switchAlert, switchIdle, switchInactive, switchRoute, switchApplySpeed, switchDataPoints, switchToll, switchLoad, switchPlanRoute, switchSensor, tvSensorName, ivSensorColor, tvSpeedValue, tvIdleValue, tvStoppageValue, viewStoppage, viewIdle, viewSpeed, viewSelectSensor, groupPlanRoute, groupTollEvent, groupLoadEvent, groupStoppage, groupIdle, groupSpeed, groupSelectSensor);
    }
    // getResourceName also throws Resources.NotFoundException if id is not a known resource, in
    // place of the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
