/*
 * Binds the customize-tooltip panel, whose root is a CoordinatorLayout, to typed fields. These are
 * three included layouts exposed as their own holders, a NestedScrollView, a LinearLayout and
 * three plain Views. inflate inflates the panel and passes the root to bind. bind checks the eight
 * ids in a fixed order, calls each include's bind on its found root, and builds the holder only
 * when all are present. A missing view inside an include surfaces from that include's bind, with
 * its own id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class PanelCustomizeTooltipBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested holder rather than a view: bind passes the included root to
   * LayTooltipHeaderBinding.bind to build it.
   */
  @NonNull
  public final LayTooltipHeaderBinding layHeader;

  @NonNull
  public final NestedScrollView nsvWidgets;

  /**
   * Kept as a plain View, so callers get no type-specific methods from it without a cast.
   */
  @NonNull
  public final View panelShimmer;

  @NonNull
  public final PanelTooltipDetailBinding panelTooltipDetail;

  @NonNull
  public final LinearLayout panelTrackingTooltip;

  @NonNull
  public final PanelVehicleInfoBinding panelVehicleInfo;

  @NonNull
  public final View viewCurve;

  @NonNull
  public final View viewHandle;

  private PanelCustomizeTooltipBinding(@NonNull CoordinatorLayout rootView, @NonNull LayTooltipHeaderBinding layHeader, @NonNull NestedScrollView nsvWidgets, @NonNull View panelShimmer, @NonNull PanelTooltipDetailBinding panelTooltipDetail, @NonNull LinearLayout panelTrackingTooltip, @NonNull PanelVehicleInfoBinding panelVehicleInfo, @NonNull View viewCurve, @NonNull View viewHandle) {
    this.rootView = rootView;
    this.layHeader = layHeader;
    this.nsvWidgets = nsvWidgets;
    this.panelShimmer = panelShimmer;
    this.panelTooltipDetail = panelTooltipDetail;
    this.panelTrackingTooltip = panelTrackingTooltip;
    this.panelVehicleInfo = panelVehicleInfo;
    this.viewCurve = viewCurve;
    this.viewHandle = viewHandle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelCustomizeTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelCustomizeTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_customize_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static PanelCustomizeTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layHeader;
      // Includes are found as plain Views first, since the field type is the nested holder; a null
      // here breaks out before the nested bind runs.
      View layHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layHeaderView == null) {
        break missingId;
      }
      LayTooltipHeaderBinding layHeader = LayTooltipHeaderBinding.bind(layHeaderView);

      id = R.id.nsvWidgets;
      NestedScrollView nsvWidgets = ViewBindings.findChildViewById(rootView, id);
      if (nsvWidgets == null) {
        break missingId;
      }

      id = R.id.panelShimmer;
      View panelShimmer = ViewBindings.findChildViewById(rootView, id);
      if (panelShimmer == null) {
        break missingId;
      }

      id = R.id.panelTooltipDetail;
      View panelTooltipDetailView = ViewBindings.findChildViewById(rootView, id);
      if (panelTooltipDetailView == null) {
        break missingId;
      }
      // If the detail panel's root is found but lacks ivMoreOption or rvTooltipDetail,
      // PanelTooltipDetailBinding.bind throws naming that child, and the lookups after this line
      // never run.
      PanelTooltipDetailBinding panelTooltipDetail = PanelTooltipDetailBinding.bind(panelTooltipDetailView);

      id = R.id.panelTrackingTooltip;
      LinearLayout panelTrackingTooltip = ViewBindings.findChildViewById(rootView, id);
      if (panelTrackingTooltip == null) {
        break missingId;
      }

      id = R.id.panelVehicleInfo;
      View panelVehicleInfoView = ViewBindings.findChildViewById(rootView, id);
      if (panelVehicleInfoView == null) {
        break missingId;
      }
      PanelVehicleInfoBinding panelVehicleInfo = PanelVehicleInfoBinding.bind(panelVehicleInfoView);

      id = R.id.viewCurve;
      View viewCurve = ViewBindings.findChildViewById(rootView, id);
      if (viewCurve == null) {
        break missingId;
      }

      // This is the last of eight lookups: with the first seven found and viewHandle absent, id is
      // R.id.viewHandle and the message names it.
      id = R.id.viewHandle;
      View viewHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewHandle == null) {
        break missingId;
      }

      // The cast requires the panel's root to be a CoordinatorLayout.
      return new PanelCustomizeTooltipBinding((CoordinatorLayout) rootView, layHeader, nsvWidgets, panelShimmer, panelTooltipDetail, panelTrackingTooltip, panelVehicleInfo, viewCurve, viewHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
