/*
 * Binds the master-report detail layout: a LinearLayout root holding header and summary
 * LinearLayouts plus an included report table. bind finds the two containers, then the include's
 * root, and wraps that root in a LayoutReportTableBinding, so the table's views are reached
 * through panelTableView. Inflation always goes through bind, so both creation paths require the
 * same views.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityMasterReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final LayoutReportTableBinding panelTableView;

  private ActivityMasterReportDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull LinearLayout summaryLayout, @NonNull LayoutReportTableBinding panelTableView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.summaryLayout = summaryLayout;
    this.panelTableView = panelTableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. The explicit addView below attaches when requested
    // and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_master_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityMasterReportDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // headerLayout and summaryLayout are fetched with their concrete LinearLayout type, unlike
      // the include, which is fetched as a plain View.
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.summaryLayout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.panelTableView;
      View panelTableViewView = ViewBindings.findChildViewById(rootView, id);
      if (panelTableViewView == null) {
        break missingId;
      }
      // An exception from the nested bind leaves this method directly instead of going through the
      // missing-id message.
      LayoutReportTableBinding panelTableView = LayoutReportTableBinding.bind(panelTableViewView);

      // This is reached only when all three lookups succeed; the root itself must also be a
      // LinearLayout.
      return new ActivityMasterReportDetailBinding((LinearLayout) rootView, headerLayout, summaryLayout, panelTableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
