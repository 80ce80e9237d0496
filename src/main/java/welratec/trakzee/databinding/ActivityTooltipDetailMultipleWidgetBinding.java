/*
 * Binds the activity_tooltip_detail_multiple_widget layout: a LinearLayout root with two
 * ImageViews, two TextViews and a RecyclerView. inflate builds the view tree and calls bind. bind
 * looks up each id beneath the root in declaration order, and a single missing one stops it before
 * the binding is created. Callers get the views as final fields and the root through getRoot.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityTooltipDetailMultipleWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgCategoryIcon;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtDescription;

  /**
   * Only the RecyclerView itself is bound; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvDetailCard;

  private ActivityTooltipDetailMultipleWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull ImageView imgCategoryIcon, @NonNull TextView txtLabel, @NonNull TextView txtDescription, @NonNull RecyclerView rvDetailCard) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgCategoryIcon = imgCategoryIcon;
    this.txtLabel = txtLabel;
    this.txtDescription = txtDescription;
    this.rvDetailCard = rvDetailCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipDetailMultipleWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation but is attached to only through the
   * explicit addView, and only when attachToParent is true.
   */
  @NonNull
  public static ActivityTooltipDetailMultipleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tooltip_detail_multiple_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityTooltipDetailMultipleWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return below and falls through to the throw.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgCategoryIcon;
      ImageView imgCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCategoryIcon == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.rvDetailCard;
      RecyclerView rvDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailCard == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast requires a LinearLayout
      // root.
      return new ActivityTooltipDetailMultipleWidgetBinding((LinearLayout) rootView, btnClose, imgCategoryIcon, txtLabel, txtDescription, rvDetailCard);
    }
    // id is the last value assigned before the break, e.g. if txtLabel is absent, the search stops
    // there after btnClose and imgCategoryIcon succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
