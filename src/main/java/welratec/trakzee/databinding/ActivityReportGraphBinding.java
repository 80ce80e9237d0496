/*
 * Binding for the activity_report_graph layout that keeps only its LinearLayout root and looks up
 * no child views.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import welratec.trakzee.R;

public final class ActivityReportGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityReportGraphBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to parent by hand only when attachToParent is true, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_report_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps the given root without any lookup; it throws ClassCastException if the root is not a
   * LinearLayout.
   */
  @NonNull
  public static ActivityReportGraphBinding bind(@NonNull View rootView) {
    return new ActivityReportGraphBinding((LinearLayout) rootView);
  }
}
