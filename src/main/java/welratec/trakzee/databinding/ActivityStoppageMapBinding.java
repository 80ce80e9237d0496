/*
 * Binds the activity_stoppage_map layout, whose LinearLayout root holds four included sub-layouts
 * and no directly bound plain views. bind finds each include by id and wraps it in that include's
 * own binding class, while inflate builds the tree first and then delegates to bind. One of the
 * resulting sub-bindings is exposed under two field names.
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

public final class ActivityStoppageMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutMapDetailPanelBinding panelDetail;

  @NonNull
  public final LayoutMapInfoBinding layoutInfo;

  @NonNull
  public final LayStoppageInfoBinding layStoppageInfo;

  @NonNull
  public final LayoutStoppageInfoBinding panelInfo;

  /** The stoppage panel, under the name some map screens use. */
  @NonNull
  public final LayoutStoppageInfoBinding layoutStoppageInfo;

  /**
   * Takes four sub-bindings but fills five fields; layoutStoppageInfo is set from panelInfo rather
   * than from a lookup of its own.
   */
  private ActivityStoppageMapBinding(@NonNull LinearLayout rootView, @NonNull LayoutMapDetailPanelBinding panelDetail, @NonNull LayoutMapInfoBinding layoutInfo, @NonNull LayStoppageInfoBinding layStoppageInfo, @NonNull LayoutStoppageInfoBinding panelInfo) {
    this.rootView = rootView;
    this.panelDetail = panelDetail;
    this.layoutInfo = layoutInfo;
    this.layStoppageInfo = layStoppageInfo;
    this.panelInfo = panelInfo;
    // Both fields now refer to the same object, so the views reached through either name are the
    // same views, and bind looks for no separate layoutStoppageInfo id.
    this.layoutStoppageInfo = panelInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoppageMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; addView attaches the root only
   * when attachToParent is true.
   */
  @NonNull
  public static ActivityStoppageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stoppage_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityStoppageMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each include is found as a plain View and bound by its own class; because the lookups run
      // in order, the first absent include is the one named in the exception.
      id = R.id.panelDetail;
      View panelDetailView = ViewBindings.findChildViewById(rootView, id);
      if (panelDetailView == null) {
        break missingId;
      }
      LayoutMapDetailPanelBinding panelDetail = LayoutMapDetailPanelBinding.bind(panelDetailView);

      id = R.id.layoutInfo;
      View layoutInfoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoView == null) {
        break missingId;
      }
      LayoutMapInfoBinding layoutInfo = LayoutMapInfoBinding.bind(layoutInfoView);

      id = R.id.layStoppageInfo;
      View layStoppageInfoView = ViewBindings.findChildViewById(rootView, id);
      if (layStoppageInfoView == null) {
        break missingId;
      }
      LayStoppageInfoBinding layStoppageInfo = LayStoppageInfoBinding.bind(layStoppageInfoView);

      id = R.id.panelInfo;
      View panelInfoView = ViewBindings.findChildViewById(rootView, id);
      if (panelInfoView == null) {
        break missingId;
      }
      // This single binding object becomes both panelInfo and layoutStoppageInfo in the
      // constructor.
      LayoutStoppageInfoBinding panelInfo = LayoutStoppageInfoBinding.bind(panelInfoView);

      return new ActivityStoppageMapBinding((LinearLayout) rootView, panelDetail, layoutInfo, layStoppageInfo, panelInfo);
    }
    // Reached only by a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
