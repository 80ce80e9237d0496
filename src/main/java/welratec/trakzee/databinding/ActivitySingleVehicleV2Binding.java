/*
 * Holds typed references to the views of the activity_single_vehicle_v2 layout, so callers reach
 * them as fields instead of repeating id lookups. inflate builds the view tree and hands its root
 * to bind. bind resolves each required view by id in a fixed order, binds three included
 * sub-layouts through their own binding classes, and passes everything to the private constructor.
 * Either bind returns with every looked-up field set or it throws before any instance exists.
 * getRoot exposes the top ConstraintLayout so the whole tree can be shown or attached.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivitySingleVehicleV2Binding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out through getRoot; bind requires it to be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bsShadow;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMapLayers;

  @NonNull
  public final LinearLayout btnMyLocation;

  @NonNull
  public final ImageView btnNavigate;

  @NonNull
  public final LinearLayout btnRefresh;

  @NonNull
  public final ImageView btnTooltipOptions;

  @NonNull
  public final LinearLayout cardToolbar;

  @NonNull
  public final ImageView ivFollowVehicle;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final ImageView ivPlayback;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout layMapButtons;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout layoutLeftControls;

  @NonNull
  public final LinearLayout layoutRightControls;

  @NonNull
  public final TextView tvEditWidget;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvVehicleTitle;

  /**
   * A binding for an included sub-layout rather than a single view; the views inside that include
   * are reached through its own fields.
   */
  @NonNull
  public final LayPlaybackStoppageBinding layPlaybackStoppage;

  @NonNull
  public final LayoutTooltipBinding layoutTooltip;

  @NonNull
  public final PanelCustomizeTooltipBinding panelCustomizeTooltip;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each argument is a view
   * found under rootView; the parameter order must match the new call at the end of bind.
   */
  private ActivitySingleVehicleV2Binding(@NonNull ConstraintLayout rootView, @NonNull View bsShadow, @NonNull ImageView btnBack, @NonNull ImageView btnMapLayers, @NonNull LinearLayout btnMyLocation, @NonNull ImageView btnNavigate, @NonNull LinearLayout btnRefresh, @NonNull ImageView btnTooltipOptions, @NonNull LinearLayout cardToolbar, @NonNull ImageView ivFollowVehicle, @NonNull ImageView ivMyLocation, @NonNull ImageView ivPlayback, @NonNull ImageView ivRefresh, @NonNull LinearLayout layMapButtons, @NonNull LinearLayout layTop, @NonNull LinearLayout layoutLeftControls, @NonNull LinearLayout layoutRightControls, @NonNull TextView tvEditWidget, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedUnit, @NonNull TextView tvVehicleTitle, @NonNull LayPlaybackStoppageBinding layPlaybackStoppage, @NonNull LayoutTooltipBinding layoutTooltip, @NonNull PanelCustomizeTooltipBinding panelCustomizeTooltip) {
    this.rootView = rootView;
    this.bsShadow = bsShadow;
    this.btnBack = btnBack;
    this.btnMapLayers = btnMapLayers;
    this.btnMyLocation = btnMyLocation;
    this.btnNavigate = btnNavigate;
    this.btnRefresh = btnRefresh;
    this.btnTooltipOptions = btnTooltipOptions;
    this.cardToolbar = cardToolbar;
    this.ivFollowVehicle = ivFollowVehicle;
    this.ivMyLocation = ivMyLocation;
    this.ivPlayback = ivPlayback;
    this.ivRefresh = ivRefresh;
    this.layMapButtons = layMapButtons;
    this.layTop = layTop;
    this.layoutLeftControls = layoutLeftControls;
    this.layoutRightControls = layoutRightControls;
    this.tvEditWidget = tvEditWidget;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvVehicleTitle = tvVehicleTitle;
    this.layPlaybackStoppage = layPlaybackStoppage;
    this.layoutTooltip = layoutTooltip;
    this.panelCustomizeTooltip = panelCustomizeTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent to build layout params for the root
   * from until something attaches it later.
   */
  @NonNull
  public static ActivitySingleVehicleV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater while attaching is left false, so the parent can supply
   * layout params without the root being added yet; addView then attaches it only when
   * attachToParent is true, before binding.
   */
  @NonNull
  public static ActivitySingleVehicleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_vehicle_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivitySingleVehicleV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails, the break leaves it set to the
    // failing id, which the code after the block turns into a name.
    int id;
    // Labelled block: any break jumps past the return to the throw, so the final return is the
    // only way out of the block with a result.
    missingId: {
      id = R.id.bsShadow;
      View bsShadow = ViewBindings.findChildViewById(rootView, id);
      if (bsShadow == null) {
        break missingId;
      }

      // From here through cardToolbar, the ids are looked up under names that differ from the
      // fields they fill, so a field name alone does not show which layout id backs it.
      id = R.id.B1;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.y2;
      ImageView btnMapLayers = ViewBindings.findChildViewById(rootView, id);
      if (btnMapLayers == null) {
        break missingId;
      }

      id = R.id.E3;
      LinearLayout btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.qf;
      ImageView btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.ij;
      LinearLayout btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.l1;
      ImageView btnTooltipOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnTooltipOptions == null) {
        break missingId;
      }

      id = R.id.de;
      LinearLayout cardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardToolbar == null) {
        break missingId;
      }

      id = R.id.ivFollowVehicle;
      ImageView ivFollowVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowVehicle == null) {
        break missingId;
      }

      id = R.id.ivMyLocation;
      ImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.ivPlayback;
      ImageView ivPlayback = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayback == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layMapButtons;
      LinearLayout layMapButtons = ViewBindings.findChildViewById(rootView, id);
      if (layMapButtons == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.layoutLeftControls;
      LinearLayout layoutLeftControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftControls == null) {
        break missingId;
      }

      id = R.id.layoutRightControls;
      LinearLayout layoutRightControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightControls == null) {
        break missingId;
      }

      id = R.id.tvEditWidget;
      TextView tvEditWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvEditWidget == null) {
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

      id = R.id.tvVehicleTitle;
      TextView tvVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleTitle == null) {
        break missingId;
      }

      // An included layout is found as a plain View and then bound by its own class; nothing here
      // catches exceptions, so whatever that nested bind throws passes straight out of this
      // method.
      id = R.id.layPlaybackStoppage;
      View layPlaybackStoppageView = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackStoppageView == null) {
        break missingId;
      }
      LayPlaybackStoppageBinding layPlaybackStoppage = LayPlaybackStoppageBinding.bind(layPlaybackStoppageView);

      id = R.id.layoutTooltip;
      View layoutTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTooltipView == null) {
        break missingId;
      }
      LayoutTooltipBinding layoutTooltip = LayoutTooltipBinding.bind(layoutTooltipView);

      id = R.id.panelCustomizeTooltip;
      View panelCustomizeTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (panelCustomizeTooltipView == null) {
        break missingId;
      }
      PanelCustomizeTooltipBinding panelCustomizeTooltip = PanelCustomizeTooltipBinding.bind(panelCustomizeTooltipView);

      // The cast assumes the layout's top element is a ConstraintLayout; a root of another type
      // fails here with a ClassCastException even after every lookup has passed.
      return new ActivitySingleVehicleV2Binding((ConstraintLayout) rootView, bsShadow, btnBack, btnMapLayers, btnMyLocation, btnNavigate, btnRefresh, btnTooltipOptions, cardToolbar, ivFollowVehicle, ivMyLocation, ivPlayback, ivRefresh, layMapButtons, layTop, layoutLeftControls, layoutRightControls, tvEditWidget, tvSpeed, tvSpeedUnit, tvVehicleTitle, layPlaybackStoppage, layoutTooltip, panelCustomizeTooltip);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message, e.g. if tvSpeed is absent, the lookups before it pass, id is left at
    // tvSpeed, and the name ends in id/tvSpeed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to recover has
    // to catch it around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
