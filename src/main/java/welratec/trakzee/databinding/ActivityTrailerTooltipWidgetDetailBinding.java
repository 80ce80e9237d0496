/*
 * Binds the activity_trailer_tooltip_widget_detail layout, a LinearLayout root with two image
 * views, two text views, a Material TabLayout and a RecyclerView. inflate builds the view tree and
 * hands its root to bind, which looks up the six children in declaration order and is the only
 * caller of the private constructor. The fields are final, so an instance always refers to the
 * views of one inflated tree.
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
import com.google.android.material.tabs.TabLayout;
import welratec.trakzee.R;

public final class ActivityTrailerTooltipWidgetDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBack is an ImageView, not a Button, so the view with this id must be an ImageView for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivTrailerImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTrailerTooltipWidgetDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvTitle, @NonNull ImageView ivTrailerImage, @NonNull TabLayout tabLayout, @NonNull TextView tvNoData, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.ivTrailerImage = ivTrailerImage;
    this.tabLayout = tabLayout;
    this.tvNoData = tvNoData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrailerTooltipWidgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrailerTooltipWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. The addView below is the
    // only attach step and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_trailer_tooltip_widget_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityTrailerTooltipWidgetDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id holding that view's id. For example, if tabLayout is
    // missing, btnBack, tvTitle and ivTrailerImage resolve and the message names tabLayout.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivTrailerImage;
      ImageView ivTrailerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTrailerImage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityTrailerTooltipWidgetDetailBinding((LinearLayout) rootView, btnBack, tvTitle, ivTrailerImage, tabLayout, tvNoData, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
