/*
 * Binds the shared report fragment layout: search, date, card and table panels embedded as nested
 * holders, a shimmer placeholder, a no-data label, three range labels with a line, and a card
 * toolbar for the score. bind finds each id in field order, builds nested holders from the four
 * panel views, and throws naming the first id it cannot find. The table holder is stored under two
 * field names, both pointing at one object. inflate creates the layout and passes its root to
 * bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import welratec.trakzee.R;

public final class FragmentBaseReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * panelSearchView, dateLayout, panelCardView and panelTableView are nested holders whose inner
   * views are reached through them.
   */
  @NonNull
  public final LayoutReportSearchBinding panelSearchView;

  @NonNull
  public final LayoutReportDateBinding dateLayout;

  @NonNull
  public final LayoutReportCardBinding panelCardView;

  @NonNull
  public final LayoutReportTableBinding panelTableView;

  /** The table panel, under the name some reports use. */
  @NonNull
  public final LayoutReportTableBinding layoutTable;

  /**
   * A shimmer container from the Facebook shimmer library, shown while data loads.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout layShimmer;

  /**
   * The label shown in place of the report when it has no rows.
   */
  @NonNull
  public final TextView tvNoData;

  /**
   * tvGreenRange, tvAmberRange and tvRedRange are filled by callers with the three score bands,
   * with ragScoreLine and cvRagScoreToolbar around them.
   */
  @NonNull
  public final TextView tvGreenRange;

  @NonNull
  public final TextView tvAmberRange;

  @NonNull
  public final TextView tvRedRange;

  @NonNull
  public final View ragScoreLine;

  @NonNull
  public final CardView cvRagScoreToolbar;

  /**
   * The constructor has no parameter for layoutTable; that field is set from panelTableView.
   */
  private FragmentBaseReportBinding(@NonNull LinearLayout rootView, @NonNull LayoutReportSearchBinding panelSearchView, @NonNull LayoutReportDateBinding dateLayout, @NonNull LayoutReportCardBinding panelCardView, @NonNull LayoutReportTableBinding panelTableView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout layShimmer, @NonNull TextView tvNoData, @NonNull TextView tvGreenRange, @NonNull TextView tvAmberRange, @NonNull TextView tvRedRange, @NonNull View ragScoreLine, @NonNull CardView cvRagScoreToolbar) {
    this.rootView = rootView;
    this.panelSearchView = panelSearchView;
    this.dateLayout = dateLayout;
    this.panelCardView = panelCardView;
    this.panelTableView = panelTableView;
    // Same instance as panelTableView, so a change made through either name affects the same
    // views.
    this.layoutTable = panelTableView;
    this.shimmerLayout = shimmerLayout;
    this.layShimmer = layShimmer;
    this.tvNoData = tvNoData;
    this.tvGreenRange = tvGreenRange;
    this.tvAmberRange = tvAmberRange;
    this.tvRedRange = tvRedRange;
    this.ragScoreLine = ragScoreLine;
    this.cvRagScoreToolbar = cvRagScoreToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the LinearLayout root; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static FragmentBaseReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.panelSearchView;
      // Each panel is found as a plain View first, then handed to its holder's bind. A failure
      // inside a panel therefore comes from that holder's bind, not from the message below.
      View panelSearchViewView = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchViewView == null) {
        break missingId;
      }
      LayoutReportSearchBinding panelSearchView = LayoutReportSearchBinding.bind(panelSearchViewView);

      id = R.id.dateLayout;
      View dateLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (dateLayoutView == null) {
        break missingId;
      }
      LayoutReportDateBinding dateLayout = LayoutReportDateBinding.bind(dateLayoutView);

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
      // The single table holder built here feeds both panelTableView and layoutTable.
      LayoutReportTableBinding panelTableView = LayoutReportTableBinding.bind(panelTableViewView);

      id = R.id.shimmerLayout;
      // The assignment narrows the found view to ShimmerFrameLayout, so a view with this id of
      // another class throws ClassCastException.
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

      id = R.id.tvGreenRange;
      TextView tvGreenRange = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenRange == null) {
        break missingId;
      }

      id = R.id.tvAmberRange;
      TextView tvAmberRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAmberRange == null) {
        break missingId;
      }

      id = R.id.tvRedRange;
      TextView tvRedRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRedRange == null) {
        break missingId;
      }

      id = R.id.ragScoreLine;
      View ragScoreLine = ViewBindings.findChildViewById(rootView, id);
      if (ragScoreLine == null) {
        break missingId;
      }

      id = R.id.cvRagScoreToolbar;
      CardView cvRagScoreToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cvRagScoreToolbar == null) {
        break missingId;
      }

      // Twelve looked-up values plus the root, in the constructor's parameter order. The root must
      // be a LinearLayout for the cast to succeed.
      return new FragmentBaseReportBinding((LinearLayout) rootView, panelSearchView, dateLayout, panelCardView, panelTableView, shimmerLayout, layShimmer, tvNoData, tvGreenRange, tvAmberRange, tvRedRange, ragScoreLine, cvRagScoreToolbar);
    }
    // id still holds the id whose lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
