/*
 * Holds typed references to the views of the activity_report layout: a FrameLayout root with a
 * ListView and a nested FrameLayout. bind looks the two children up in turn, and the first one
 * missing ends the lookup with an exception naming its id; the inflate overloads inflate the
 * layout and then call bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listReports;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityReportBinding(@NonNull FrameLayout rootView, @NonNull ListView listReports, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.listReports = listReports;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout parameters; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.listReports;
      ListView listReports = ViewBindings.findChildViewById(rootView, id);
      if (listReports == null) {
        break missingId;
      }

      // Only reached when listReports was found; if both views are missing, the exception names
      // listReports, not fragment_container.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException.
      return new ActivityReportBinding((FrameLayout) rootView, listReports, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
