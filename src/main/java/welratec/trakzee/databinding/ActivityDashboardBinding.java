/*
 * Binds the dashboard screen, whose root is a ScrollView containing an edit button and a
 * LinearLayout, llWidgets. Because the root is a ScrollView, getRoot returns that type and bind
 * casts to it rather than to LinearLayout; inflate builds the tree and passes it to bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnEditWidgets;

  @NonNull
  public final LinearLayout llWidgets;

  private ActivityDashboardBinding(@NonNull ScrollView rootView, @NonNull Button btnEditWidgets, @NonNull LinearLayout llWidgets) {
    this.rootView = rootView;
    this.btnEditWidgets = btnEditWidgets;
    this.llWidgets = llWidgets;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is a separate addView
    // step below.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnEditWidgets;
      // A ScrollView allows only one direct child, so at least one of these two views lies deeper;
      // findChildViewById still reaches it because it searches each child's whole subtree.
      Button btnEditWidgets = ViewBindings.findChildViewById(rootView, id);
      if (btnEditWidgets == null) {
        break missingId;
      }

      id = R.id.llWidgets;
      LinearLayout llWidgets = ViewBindings.findChildViewById(rootView, id);
      if (llWidgets == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a ScrollView.
      return new ActivityDashboardBinding((ScrollView) rootView, btnEditWidgets, llWidgets);
    }
    // Reached only through a break, with id holding the missing view's id: R.id.btnEditWidgets if
    // the first lookup failed, otherwise R.id.llWidgets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
