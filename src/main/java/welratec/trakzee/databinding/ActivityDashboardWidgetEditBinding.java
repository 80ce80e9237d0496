/*
 * Binds the dashboard widget editing screen: a LinearLayout root holding a ListView and a save
 * button. inflate builds the tree from the layout resource and passes it to bind, which checks
 * both views in order and throws, naming the id, at the first one it cannot find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityDashboardWidgetEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A framework ListView, not a RecyclerView, so its contents come from a ListAdapter set on it
   * elsewhere.
   */
  @NonNull
  public final ListView listWidgets;

  @NonNull
  public final Button btnSave;

  private ActivityDashboardWidgetEditBinding(@NonNull LinearLayout rootView, @NonNull ListView listWidgets, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.listWidgets = listWidgets;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardWidgetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is a separate addView
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dashboard_widget_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityDashboardWidgetEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listWidgets;
      // The list is checked first, so if both views are absent the message names R.id.listWidgets.
      ListView listWidgets = ViewBindings.findChildViewById(rootView, id);
      if (listWidgets == null) {
        break missingId;
      }

      id = R.id.btnSave;
      // Reached only once listWidgets was found; a null here sends control to the throw with id
      // set to R.id.btnSave.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws a ClassCastException for any other root
      // type.
      return new ActivityDashboardWidgetEditBinding((LinearLayout) rootView, listWidgets, btnSave);
    }
    // getResourceName turns the stored numeric id into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
