/*
 * Binds a playback-controller layout: a LinearLayout root with two containers, seven text views,
 * two image views, a check box, a SeekBar and a PlaybackSpeedButton. Each of these is looked up
 * once in bind and kept in a final field. Both inflate overloads end in bind, which walks the ids
 * in order and throws on the first absent one. The constructor then copies four of the found views
 * into eight extra fields, so several names refer to one object, and changes made through any of
 * them show through all.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;
import welratec.trakzee.widget.PlaybackSpeedButton;

public final class LayPlaybackControllerBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the root it receives to LinearLayout only after every child
   * lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Also reachable as seekBarContainer and clPlaybackDetail. Hiding it through any of the three
   * names hides the same view.
   */
  @NonNull
  public final LinearLayout clController;

  @NonNull
  public final LinearLayout cardController;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final ImageView imgChange;

  /**
   * playPauseToggle, btnToggleDetail and imgPlay hold this same CheckBox, so they share its
   * checked state. For example, after imgPlay.setChecked(true), cbPlayPause.isChecked() returns
   * true.
   */
  @NonNull
  public final CheckBox cbPlayPause;

  @NonNull
  public final ImageView imgPause;

  /**
   * Typed as the project's PlaybackSpeedButton, so the layout must declare that class or a
   * subclass under this id for the lookup's cast to pass.
   */
  @NonNull
  public final PlaybackSpeedButton controllerPanel;

  /**
   * seekBarPlayback and seekBar refer to this object, so progress set through one is read back
   * through the others.
   */
  @NonNull
  public final SeekBar sbPlayback;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvDate;

  /**
   * progressText refers to this view, so text written through either name replaces text written
   * through the other.
   */
  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  /** The same view as {@link #sbPlayback}, under the name some callers use. */
  @NonNull
  public final SeekBar seekBarPlayback;

  /** The same view as {@link #sbPlayback}, under the name some callers use. */
  @NonNull
  public final SeekBar seekBar;

  /** The same view as {@link #cbPlayPause}, under the name some callers use. */
  @NonNull
  public final CheckBox playPauseToggle;

  /** The same view as {@link #cbPlayPause}, under the name some callers use. */
  @NonNull
  public final CheckBox btnToggleDetail;

  /** The same view as {@link #cbPlayPause}, under the name some callers use. */
  @NonNull
  public final CheckBox imgPlay;

  /** The same view as {@link #clController}, under the name some callers use. */
  @NonNull
  public final LinearLayout seekBarContainer;

  /** The same view as {@link #clController}, under the name some callers use. */
  @NonNull
  public final LinearLayout clPlaybackDetail;

  /** The same view as {@link #tvDistance}, under the name some callers use. */
  @NonNull
  public final TextView progressText;

  /**
   * Takes only the fifteen looked-up views; the alias fields get no parameters of their own.
   */
  private LayPlaybackControllerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clController, @NonNull LinearLayout cardController, @NonNull TextView tvVehicleNo, @NonNull ImageView imgChange, @NonNull CheckBox cbPlayPause, @NonNull ImageView imgPause, @NonNull PlaybackSpeedButton controllerPanel, @NonNull SeekBar sbPlayback, @NonNull TextView tvTime, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedUnit, @NonNull TextView tvDate, @NonNull TextView tvDistance, @NonNull TextView tvDistanceUnit) {
    this.rootView = rootView;
    this.clController = clController;
    this.cardController = cardController;
    this.tvVehicleNo = tvVehicleNo;
    this.imgChange = imgChange;
    this.cbPlayPause = cbPlayPause;
    this.imgPause = imgPause;
    this.controllerPanel = controllerPanel;
    this.sbPlayback = sbPlayback;
    this.tvTime = tvTime;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    // Aliases are filled from the constructor arguments rather than from lookups, so they always
    // hold the same view as their source. SeekBar keeps a single change listener, so a listener
    // set through seekBar replaces one set through sbPlayback.
    this.seekBarPlayback = sbPlayback;
    this.seekBar = sbPlayback;
    // Three more names for cbPlayPause. setOnCheckedChangeListener keeps one listener, so the last
    // call made through any of the four names is the one that fires.
    this.playPauseToggle = cbPlayPause;
    this.btnToggleDetail = cbPlayPause;
    this.imgPlay = cbPlayPause;
    // Both container aliases point at clController, never at cardController, which stays reachable
    // only under its own name.
    this.seekBarContainer = clController;
    this.clPlaybackDetail = clController;
    // progressText is tvDistance itself, not a separate view, so setText through progressText
    // changes tvDistance.
    this.progressText = tvDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the views without a parent, so nothing is attached and no container layout params are
   * applied.
   */
  @NonNull
  public static LayPlaybackControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the attach step calls addView on
   * it.
   */
  @NonNull
  public static LayPlaybackControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.lay_playback_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means an incomplete layout fails here, at inflation, instead of when a
    // field is first used.
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayPlaybackControllerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // A failed lookup breaks to the throw; only a full set of views reaches the constructor. For
    // example, if cardController is absent, nothing after it is searched and the message names
    // cardController.
    missingId: {
      id = R.id.clController;
      LinearLayout clController = ViewBindings.findChildViewById(rootView, id);
      if (clController == null) {
        break missingId;
      }

      id = R.id.cardController;
      LinearLayout cardController = ViewBindings.findChildViewById(rootView, id);
      if (cardController == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      // imgChange, cbPlayPause and imgPause are found under A3, S2 and T2 rather than ids matching
      // their field names. A missing-view message for any of them names those resources.
      id = R.id.A3;
      ImageView imgChange = ViewBindings.findChildViewById(rootView, id);
      if (imgChange == null) {
        break missingId;
      }

      id = R.id.S2;
      CheckBox cbPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (cbPlayPause == null) {
        break missingId;
      }

      id = R.id.T2;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      // The generic lookup casts to PlaybackSpeedButton at this assignment, so a different class
      // under this id throws ClassCastException instead of the missing-view error.
      id = R.id.controllerPanel;
      PlaybackSpeedButton controllerPanel = ViewBindings.findChildViewById(rootView, id);
      if (controllerPanel == null) {
        break missingId;
      }

      id = R.id.sbPlayback;
      SeekBar sbPlayback = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayback == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The stoppage binding also looks up R.id.tvSpeed. Each gets the view inside its own root,
      // because the search is limited to the view passed to bind.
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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // Reached only with all fifteen views found. The cast of rootView to LinearLayout is the
      // last check, and it throws ClassCastException for a root of another class.
      return new LayPlaybackControllerBinding((LinearLayout) rootView, clController, cardController, tvVehicleNo, imgChange, cbPlayPause, imgPause, controllerPanel, sbPlayback, tvTime, tvSpeed, tvSpeedUnit, tvDate, tvDistance, tvDistanceUnit);
    }
    // Converts the numeric id into its resource name so the exception text identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
