/*
 * Binds the playback trip-list layout, which has a CoordinatorLayout root, to typed fields.
 * inflate produces the view and passes it to bind, which looks up 16 children in a fixed order and
 * throws on the first missing one; the private constructor then stores them. Eight further alias
 * fields are filled in the constructor from just two of those children, headerView and rvTrips, so
 * several names reach the same object and any change made through one name shows through all of
 * them.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import welratec.trakzee.R;

public final class LayPlaybackTripListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to CoordinatorLayout to fill it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up by id like the other children, whereas rootView is the view handed to bind; the two
   * fields share a type but come from different sources.
   */
  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalAlerts;

  @NonNull
  public final TextView tvRunningDuration;

  @NonNull
  public final TextView tvStopDuration;

  @NonNull
  public final TextView tvIdleDuration;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView rvTrips;

  @NonNull
  public final TextView tvNoData;

  /** The same view as {@link #headerView}, under the name some callers use. */
  @NonNull
  public final LinearLayout clHeader;

  /** The same view as {@link #headerView}, under the name some callers use. */
  @NonNull
  public final LinearLayout backButton;

  /** The same view as {@link #headerView}, under the name some callers use. */
  @NonNull
  public final LinearLayout clTripPanel;

  /** The same view as {@link #headerView}, under the name some callers use. */
  @NonNull
  public final LinearLayout clPlaybackControl;

  /** The same view as {@link #headerView}, under the name some callers use. */
  @NonNull
  public final LinearLayout llPeekContent;

  /** The same view as {@link #rvTrips}, under the name some callers use. */
  @NonNull
  public final RecyclerView rvPlaybackTrips;

  /** The same view as {@link #rvTrips}, under the name some callers use. */
  @NonNull
  public final RecyclerView rvTripList;

  /** The same view as {@link #rvTrips}, under the name some callers use. */
  @NonNull
  public final RecyclerView tripRecyclerView;

  /**
   * Takes the root plus 16 children; the alias fields are not parameters but are copied from
   * headerView and rvTrips at the end of the body.
   */
  private LayPlaybackTripListBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout bottomSheet, @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout headerView, @NonNull Toolbar toolbar, @NonNull TextView tvVehicleNo, @NonNull TextView tvDateRange, @NonNull ImageView btnClose, @NonNull ImageView btnMore, @NonNull TextView tvTotalDistance, @NonNull TextView tvTotalAlerts, @NonNull TextView tvRunningDuration, @NonNull TextView tvStopDuration, @NonNull TextView tvIdleDuration, @NonNull TabLayout tabLayout, @NonNull RecyclerView rvTrips, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.appBarLayout = appBarLayout;
    this.headerView = headerView;
    this.toolbar = toolbar;
    this.tvVehicleNo = tvVehicleNo;
    this.tvDateRange = tvDateRange;
    this.btnClose = btnClose;
    this.btnMore = btnMore;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalAlerts = tvTotalAlerts;
    this.tvRunningDuration = tvRunningDuration;
    this.tvStopDuration = tvStopDuration;
    this.tvIdleDuration = tvIdleDuration;
    this.tabLayout = tabLayout;
    this.rvTrips = rvTrips;
    this.tvNoData = tvNoData;
    // Five aliases receive headerView, so visibility or a listener set through any of them,
    // backButton for example, acts on the whole header, and a click listener set through one alias
    // replaces one set through another.
    this.clHeader = headerView;
    this.backButton = headerView;
    this.clTripPanel = headerView;
    this.clPlaybackControl = headerView;
    this.llPeekContent = headerView;
    // Three aliases receive rvTrips; setting an adapter through rvTripList and then through
    // tripRecyclerView leaves only the second, since both names refer to one RecyclerView.
    this.rvPlaybackTrips = rvTrips;
    this.rvTripList = rvTrips;
    this.tripRecyclerView = rvTrips;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlaybackTripListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPlaybackTripListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches, so the returned view is this layout's own root; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.lay_playback_trip_list, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent; with null, this call throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayPlaybackTripListBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the code after the block can name whichever view
    // was missing.
    int id;
    // Every null lookup breaks to the throw after this block; only a full pass reaches the return.
    missingId: {
      id = R.id.bottomSheet;
      CoordinatorLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      // btnClose is filled from the view with R.id.R2, so a failure at this step reports that id's
      // resource name rather than one matching the field name.
      id = R.id.R2;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalAlerts;
      TextView tvTotalAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAlerts == null) {
        break missingId;
      }

      id = R.id.tvRunningDuration;
      TextView tvRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningDuration == null) {
        break missingId;
      }

      id = R.id.tvStopDuration;
      TextView tvStopDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDuration == null) {
        break missingId;
      }

      id = R.id.tvIdleDuration;
      TextView tvIdleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleDuration == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.rvTrips;
      // Found once; the constructor then shares this single instance with the three RecyclerView
      // alias fields.
      RecyclerView rvTrips = ViewBindings.findChildViewById(rootView, id);
      if (rvTrips == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a CoordinatorLayout; any other root type throws a
      // ClassCastException even after all 16 lookups succeed.
      return new LayPlaybackTripListBinding((CoordinatorLayout) rootView, bottomSheet, appBarLayout, headerView, toolbar, tvVehicleNo, tvDateRange, btnClose, btnMore, tvTotalDistance, tvTotalAlerts, tvRunningDuration, tvStopDuration, tvIdleDuration, tabLayout, rvTrips, tvNoData);
    }
    // Converts the id left in id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
