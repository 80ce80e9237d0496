/*
 * Binds the shared report detail layout, whose FrameLayout root holds a search panel, a card
 * panel, a table panel, a place header, an analog port panel, a shimmer placeholder and a no-data
 * text. Five of these are included layouts, each wrapped by its own binding class, and three are
 * plain views. bind looks up the eight ids in a fixed order, binds each included layout as soon as
 * it is found, and stops at the first id that is absent. The table panel is exposed under two
 * field names that point to one object.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import welratec.trakzee.R;

public final class ActivityBaseReportDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutReportSearchBinding panelSearchView;

  @NonNull
  public final LayoutReportCardBinding panelCardView;

  @NonNull
  public final LayoutReportTableBinding panelTableView;

  /** The table panel, under the name some reports use. */
  @NonNull
  public final LayoutReportTableBinding layoutReport;

  /** A header over the rows: a place's group and visit time. */
  @NonNull
  public final LayoutPoiAddressBinding address;

  /**
   * A ShimmerFrameLayout from the shimmer library, found like a plain view rather than through an
   * included binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout layShimmer;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final LayoutAnalogPortBinding analogPort;

  /**
   * Takes the root and eight bound parts; there is no parameter for layoutReport, which is filled
   * from panelTableView.
   */
  private ActivityBaseReportDetailBinding(@NonNull FrameLayout rootView, @NonNull LayoutReportSearchBinding panelSearchView, @NonNull LayoutReportCardBinding panelCardView, @NonNull LayoutReportTableBinding panelTableView, @NonNull LayoutPoiAddressBinding address, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout layShimmer, @NonNull TextView tvNoData, @NonNull LayoutAnalogPortBinding analogPort) {
    this.rootView = rootView;
    this.panelSearchView = panelSearchView;
    this.panelCardView = panelCardView;
    this.panelTableView = panelTableView;
    // layoutReport is not a separate lookup: it is the same LayoutReportTableBinding object as
    // panelTableView, so a change made through either name shows through the other.
    this.layoutReport = panelTableView;
    this.address = address;
    this.shimmerLayout = shimmerLayout;
    this.layShimmer = layShimmer;
    this.tvNoData = tvNoData;
    this.analogPort = analogPort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_base_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityBaseReportDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing id, so a layout missing several
      // views reports only the first and leaves the rest unchecked.
      id = R.id.panelSearchView;
      View panelSearchViewView = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchViewView == null) {
        break missingId;
      }
      // Binding an included layout checks its own inner views too, so a failure can come from
      // inside LayoutReportSearchBinding, with that layout's id in the message.
      LayoutReportSearchBinding panelSearchView = LayoutReportSearchBinding.bind(panelSearchViewView);

      id = R.id.panelCardView;
      View panelCardViewView = ViewBindings.findChildViewById(rootView, id);
      if (panelCardViewView == null) {
        break missingId;
      }
      LayoutReportCardBinding panelCardView = LayoutReportCardBinding.bind(panelCardViewView);

      id = R.id.panelTableView;
      View panelTableViewView = ViewBindings.findChildViewById(rootView, id);
      if (panelTableViewView == null) {
        break missingId;
      }
      LayoutReportTableBinding panelTableView = LayoutReportTableBinding.bind(panelTableViewView);

      id = R.id.address;
      View addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }
      LayoutPoiAddressBinding address = LayoutPoiAddressBinding.bind(addressView);

      id = R.id.shimmerLayout;
      // findChildViewById is generic in its return type, so the declared type decides the cast; a
      // view with this id of another class fails with a ClassCastException at this assignment.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.layShimmer;
      LinearLayout layShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layShimmer == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.analogPort;
      View analogPortView = ViewBindings.findChildViewById(rootView, id);
      if (analogPortView == null) {
        break missingId;
      }
      LayoutAnalogPortBinding analogPort = LayoutAnalogPortBinding.bind(analogPortView);

      // panelTableView is passed once and fills two fields; the root cast assumes a FrameLayout
      // root.
      return new ActivityBaseReportDetailBinding((FrameLayout) rootView, panelSearchView, panelCardView, panelTableView, address, shimmerLayout, layShimmer, tvNoData, analogPort);
    }
    // Reached only by a break, with id naming the first view not found; for example,
    // R.id.shimmerLayout when the three panels and address were found but the shimmer view was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
