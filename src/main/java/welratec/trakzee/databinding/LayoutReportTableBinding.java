/*
 * Binds the report-table layout, a FrameLayout root holding one FixTableLayout, to typed fields.
 * Either inflate overload inflates the layout and hands the root to bind, which finds the child
 * and builds the holder. bind alone serves a view inflated elsewhere.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welratec.report.overview.FixTableLayout;
import welratec.trakzee.R;

public final class LayoutReportTableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FixTableLayout fixTableLayout;

  private LayoutReportTableBinding(@NonNull FrameLayout rootView, @NonNull FixTableLayout fixTableLayout) {
    this.rootView = rootView;
    this.fixTableLayout = fixTableLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater give the root the parent's layout
    // params. It still returns the root itself rather than the parent, so bind gets the view it
    // expects; attaching is then done by hand.
    View root = inflater.inflate(R.layout.layout_report_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayoutReportTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fixTableLayout;
      FixTableLayout fixTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixTableLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutReportTableBinding((FrameLayout) rootView, fixTableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
