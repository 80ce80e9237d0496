/*
 * Binds the master report fragment layout: a date filter row with its range label and button, and
 * an embedded table panel, under a LinearLayout root. inflate creates the layout unattached and
 * passes the root to bind. bind looks up the ids in field order, wraps the table view in a nested
 * LayoutReportTableBinding, and throws at the first missing id, naming it.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class FragmentMasterReportMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container row for the date filter, separate from the tvDateRange and btnDateFilter views
   * inside it.
   */
  @NonNull
  public final LinearLayout layoutDateFilter;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final Button btnDateFilter;

  /**
   * A nested holder; the table's own views are reached through it.
   */
  @NonNull
  public final LayoutReportTableBinding panelTableView;

  private FragmentMasterReportMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutDateFilter, @NonNull TextView tvDateRange, @NonNull Button btnDateFilter, @NonNull LayoutReportTableBinding panelTableView) {
    this.rootView = rootView;
    this.layoutDateFilter = layoutDateFilter;
    this.tvDateRange = tvDateRange;
    this.btnDateFilter = btnDateFilter;
    this.panelTableView = panelTableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterReportMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterReportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the root handed to bind is this layout's LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_master_report_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static FragmentMasterReportMainBinding bind(@NonNull View rootView) {
    int id;
    // Order is layoutDateFilter, tvDateRange, btnDateFilter, panelTableView. For example, with
    // both the label and the table absent, the exception names only tvDateRange.
    missingId: {
      id = R.id.layoutDateFilter;
      LinearLayout layoutDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateFilter == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.btnDateFilter;
      Button btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      id = R.id.panelTableView;
      // Found as a plain View, since only the nested holder's bind knows the table's inner views.
      View panelTableViewView = ViewBindings.findChildViewById(rootView, id);
      if (panelTableViewView == null) {
        break missingId;
      }
      // Any failure inside the table layout is raised by LayoutReportTableBinding.bind itself.
      LayoutReportTableBinding panelTableView = LayoutReportTableBinding.bind(panelTableViewView);

      // Reached only when all four lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new FragmentMasterReportMainBinding((LinearLayout) rootView, layoutDateFilter, tvDateRange, btnDateFilter, panelTableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
