/*
 * Binds the playback layout, whose root is a CoordinatorLayout, to typed fields. These are nine
 * ImageViews, two LinearLayouts, a SwitchCompat, four included layouts wrapped in their own
 * bindings, and one plain View. bind resolves them in a fixed order, builds each nested binding
 * right after its include is found, and throws naming the first missing id. The constructor also
 * fills fifteen more fields that point at the same four nested bindings, so several names reach
 * each of those objects.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityPlaybackV3Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * btnBack and several other ImageViews below are looked up by ids whose names differ from the
   * field names (B1, Hj, y2, x2, m3, T1, z1). Searching the layout for a field name will not find
   * these views.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView btnMapType;

  @NonNull
  public final ImageView btnLayers;

  @NonNull
  public final ImageView btnShowLabel;

  @NonNull
  public final ImageView btnTraffic;

  @NonNull
  public final ImageView btnZoomFit;

  @NonNull
  public final ImageView btnDateFilter;

  @NonNull
  public final ImageView btnAreaMeasurement;

  @NonNull
  public final LinearLayout cardObjectSpecification;

  @NonNull
  public final LinearLayout llMapOptions;

  @NonNull
  public final SwitchCompat switchSecondaryVehicle;

  /**
   * This wraps the included view with id slideLayout; seven alias fields below refer to this same
   * binding object.
   */
  @NonNull
  public final LayPlaybackTripListBinding slideLayout;

  /**
   * Four alias fields below hold this same binding object.
   */
  @NonNull
  public final LayPlaybackControllerBinding layPlaybackController;

  /**
   * Two alias fields below hold this same binding object.
   */
  @NonNull
  public final LayPlaybackStoppageBinding layPlaybackStoppage;

  /**
   * Two alias fields below hold this same binding object.
   */
  @NonNull
  public final LayPlaybackTripDetailDataBinding layPlaybackTripDetailData;

  /**
   * This is a plain View, not a binding. bind fills it from the slideLayout id, so it is the view
   * that slideLayout's binding was built from.
   */
  @NonNull
  public final View panelTooltipBottomSheet;

  /** The same view as {@link #slideLayout}, under the name some callers use. */
  @NonNull
  public final LayPlaybackTripListBinding panelPlaybackTrips;

  /** The same view as {@link #slideLayout}, under the name some callers use. */
  @NonNull
  public final LayPlaybackTripListBinding panelTripInfo;

  /** The same view as {@link #slideLayout}, under the name some callers use. */
  @NonNull
  public final LayPlaybackTripListBinding layTripList;

  /** The same view as {@link #slideLayout}, under the name some callers use. */
  @NonNull
  public final LayPlaybackTripListBinding layPlaybackTripList;

  /** The same view as {@link #slideLayout}, under the name some callers use. */
  @NonNull
  public final LayPlaybackTripListBinding layBottomSheet;

  /** The same view as {@link #slideLayout}, under the name some callers use. */
  @NonNull
  public final LayPlaybackTripListBinding panelPlaybackBottomSheet;

  /** The same view as {@link #slideLayout}, under the name some callers use. */
  @NonNull
  public final LayPlaybackTripListBinding layPlaybackContent;

  /** The same view as {@link #layPlaybackController}, under the name some callers use. */
  @NonNull
  public final LayPlaybackControllerBinding layoutPlaybackControl;

  /** The same view as {@link #layPlaybackController}, under the name some callers use. */
  @NonNull
  public final LayPlaybackControllerBinding panelPlayback;

  /** The same view as {@link #layPlaybackController}, under the name some callers use. */
  @NonNull
  public final LayPlaybackControllerBinding layPlaybackControls;

  /** The same view as {@link #layPlaybackController}, under the name some callers use. */
  @NonNull
  public final LayPlaybackControllerBinding panelPlaybackDetail;

  /** The same view as {@link #layPlaybackStoppage}, under the name some callers use. */
  @NonNull
  public final LayPlaybackStoppageBinding panelPlaybackControls;

  /** The same view as {@link #layPlaybackStoppage}, under the name some callers use. */
  @NonNull
  public final LayPlaybackStoppageBinding layPlaybackTimeline;

  /** The same view as {@link #layPlaybackTripDetailData}, under the name some callers use. */
  @NonNull
  public final LayPlaybackTripDetailDataBinding layTripDetail;

  /** The same view as {@link #layPlaybackTripDetailData}, under the name some callers use. */
  @NonNull
  public final LayPlaybackTripDetailDataBinding layTripView;

  /**
   * Takes only the root and the seventeen resolved fields. The fifteen alias fields are copied
   * from four of these parameters rather than passed in, and since all fields are final, an alias
   * can never refer to a different object than its source.
   */
  private ActivityPlaybackV3Binding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView ivSetting, @NonNull ImageView btnMapType, @NonNull ImageView btnLayers, @NonNull ImageView btnShowLabel, @NonNull ImageView btnTraffic, @NonNull ImageView btnZoomFit, @NonNull ImageView btnDateFilter, @NonNull ImageView btnAreaMeasurement, @NonNull LinearLayout cardObjectSpecification, @NonNull LinearLayout llMapOptions, @NonNull SwitchCompat switchSecondaryVehicle, @NonNull LayPlaybackTripListBinding slideLayout, @NonNull LayPlaybackControllerBinding layPlaybackController, @NonNull LayPlaybackStoppageBinding layPlaybackStoppage, @NonNull LayPlaybackTripDetailDataBinding layPlaybackTripDetailData, @NonNull View panelTooltipBottomSheet) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivSetting = ivSetting;
    this.btnMapType = btnMapType;
    this.btnLayers = btnLayers;
    this.btnShowLabel = btnShowLabel;
    this.btnTraffic = btnTraffic;
    this.btnZoomFit = btnZoomFit;
    this.btnDateFilter = btnDateFilter;
    this.btnAreaMeasurement = btnAreaMeasurement;
    this.cardObjectSpecification = cardObjectSpecification;
    this.llMapOptions = llMapOptions;
    this.switchSecondaryVehicle = switchSecondaryVehicle;
    this.slideLayout = slideLayout;
    this.layPlaybackController = layPlaybackController;
    this.layPlaybackStoppage = layPlaybackStoppage;
    this.layPlaybackTripDetailData = layPlaybackTripDetailData;
    this.panelTooltipBottomSheet = panelTooltipBottomSheet;
    // Every alias is assigned the same reference as its primary field. State changed through
    // slideLayout is therefore seen through all seven of its other names, and likewise for the
    // other three nested bindings.
    this.panelPlaybackTrips = slideLayout;
    this.panelTripInfo = slideLayout;
    this.layTripList = slideLayout;
    this.layPlaybackTripList = slideLayout;
    this.layBottomSheet = slideLayout;
    this.panelPlaybackBottomSheet = slideLayout;
    this.layPlaybackContent = slideLayout;
    this.layoutPlaybackControl = layPlaybackController;
    this.panelPlayback = layPlaybackController;
    this.layPlaybackControls = layPlaybackController;
    this.panelPlaybackDetail = layPlaybackController;
    this.panelPlaybackControls = layPlaybackStoppage;
    this.layPlaybackTimeline = layPlaybackStoppage;
    this.layTripDetail = layPlaybackTripDetailData;
    this.layTripView = layPlaybackTripDetailData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; attaching, when asked for, is the explicit addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_playback_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityPlaybackV3Binding bind(@NonNull View rootView) {
    // id persists past the labeled block so the throw at the end can name whichever of the
    // seventeen lookups failed first.
    int id;
    missingId: {
      // The nine ImageView lookups come first, so a missing ImageView is reported before any
      // container, switch or include is checked.
      id = R.id.B1;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.Hj;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.y2;
      ImageView btnMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnMapType == null) {
        break missingId;
      }

      id = R.id.x2;
      ImageView btnLayers = ViewBindings.findChildViewById(rootView, id);
      if (btnLayers == null) {
        break missingId;
      }

      id = R.id.m3;
      ImageView btnShowLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnShowLabel == null) {
        break missingId;
      }

      id = R.id.btnTraffic;
      ImageView btnTraffic = ViewBindings.findChildViewById(rootView, id);
      if (btnTraffic == null) {
        break missingId;
      }

      id = R.id.btnZoomFit;
      ImageView btnZoomFit = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomFit == null) {
        break missingId;
      }

      id = R.id.T1;
      ImageView btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      id = R.id.z1;
      ImageView btnAreaMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (btnAreaMeasurement == null) {
        break missingId;
      }

      id = R.id.cardObjectSpecification;
      LinearLayout cardObjectSpecification = ViewBindings.findChildViewById(rootView, id);
      if (cardObjectSpecification == null) {
        break missingId;
      }

      id = R.id.llMapOptions;
      LinearLayout llMapOptions = ViewBindings.findChildViewById(rootView, id);
      if (llMapOptions == null) {
        break missingId;
      }

      // The result is assigned to a SwitchCompat variable. If the view with this id is of another
      // type, the assignment throws ClassCastException rather than reaching the missing-id
      // message.
      id = R.id.switchSecondaryVehicle;
      SwitchCompat switchSecondaryVehicle = ViewBindings.findChildViewById(rootView, id);
      if (switchSecondaryVehicle == null) {
        break missingId;
      }

      // The include is looked up as a plain View, and its typed binding is built before moving on.
      // A failure inside LayPlaybackTripListBinding.bind therefore surfaces before the controller
      // include is searched.
      id = R.id.slideLayout;
      View slideLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (slideLayoutView == null) {
        break missingId;
      }
      LayPlaybackTripListBinding slideLayout = LayPlaybackTripListBinding.bind(slideLayoutView);

      id = R.id.layPlaybackController;
      // This follows the same pattern for the controller include: find its root view, check it,
      // then build its binding.
      View layPlaybackControllerView = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackControllerView == null) {
        break missingId;
      }
      LayPlaybackControllerBinding layPlaybackController = LayPlaybackControllerBinding.bind(layPlaybackControllerView);

      id = R.id.layPlaybackStoppage;
      View layPlaybackStoppageView = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackStoppageView == null) {
        break missingId;
      }
      LayPlaybackStoppageBinding layPlaybackStoppage = LayPlaybackStoppageBinding.bind(layPlaybackStoppageView);

      // This is the last of the four includes; after it, only the second slideLayout lookup
      // remains.
      id = R.id.layPlaybackTripDetailData;
      View layPlaybackTripDetailDataView = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackTripDetailDataView == null) {
        break missingId;
      }
      LayPlaybackTripDetailDataBinding layPlaybackTripDetailData = LayPlaybackTripDetailDataBinding.bind(layPlaybackTripDetailDataView);

      // This searches the slideLayout id a second time. With the tree unchanged, it finds the same
      // non-null view found above, which becomes panelTooltipBottomSheet.
      id = R.id.slideLayout;
      View panelTooltipBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (panelTooltipBottomSheet == null) {
        break missingId;
      }

      // After this, binding.layTripList and binding.slideLayout are the same
      // LayPlaybackTripListBinding object, so comparing them with == gives true.
      return new ActivityPlaybackV3Binding((CoordinatorLayout) rootView, btnBack, ivSetting, btnMapType, btnLayers, btnShowLabel, btnTraffic, btnZoomFit, btnDateFilter, btnAreaMeasurement, cardObjectSpecification, llMapOptions, switchSecondaryVehicle, slideLayout, layPlaybackController, layPlaybackStoppage, layPlaybackTripDetailData, panelTooltipBottomSheet);
    }
    // For example, if the view with id T1 is absent, the first seven lookups succeed, the break
    // happens at T1, and the message ends in id/T1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
