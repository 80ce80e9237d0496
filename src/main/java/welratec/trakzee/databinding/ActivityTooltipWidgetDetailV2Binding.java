/*
 * Binds the activity_tooltip_widget_detail_v2 layout, a LinearLayout root with ten required
 * children: four image views, four text views, the llExpand LinearLayout and the rvSection
 * RecyclerView. An instance comes only from bind, reached directly or through either inflate
 * overload, so every public field is non-null once constructed. The fields are final and tied to
 * the views of one inflated tree, so binding a different tree needs a new instance.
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

public final class ActivityTooltipWidgetDetailV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSecurity;

  @NonNull
  public final ImageView ivActionButton;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * llExpand is typed as LinearLayout, so the view with this id must be a LinearLayout or a
   * subclass. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvItemDescription;

  @NonNull
  public final RecyclerView rvSection;

  private ActivityTooltipWidgetDetailV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivSecurity, @NonNull ImageView ivActionButton, @NonNull TextView tvLabel, @NonNull TextView tvDescription, @NonNull TextView tvSubTitle, @NonNull LinearLayout llExpand, @NonNull ImageView ivExpand, @NonNull TextView tvItemDescription, @NonNull RecyclerView rvSection) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSecurity = ivSecurity;
    this.ivActionButton = ivActionButton;
    this.tvLabel = tvLabel;
    this.tvDescription = tvDescription;
    this.tvSubTitle = tvSubTitle;
    this.llExpand = llExpand;
    this.ivExpand = ivExpand;
    this.tvItemDescription = tvItemDescription;
    this.rvSection = rvSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipWidgetDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params from a container are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipWidgetDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tooltip_widget_detail_v2, parent, false);
    // inflate was told not to attach, so this is the only place the root joins parent. A true flag
    // with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityTooltipWidgetDetailV2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for ten nested null checks: the first null result breaks out
    // with id set to that view's id, and all later lookups are skipped. For example, with
    // ivSecurity missing, ivBack resolves, id becomes R.id.ivSecurity, and the message names
    // ivSecurity even if later views are also absent.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSecurity;
      ImageView ivSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurity == null) {
        break missingId;
      }

      id = R.id.ivActionButton;
      ImageView ivActionButton = ViewBindings.findChildViewById(rootView, id);
      if (ivActionButton == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.llExpand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tvItemDescription;
      TextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescription == null) {
        break missingId;
      }

      id = R.id.rvSection;
      RecyclerView rvSection = ViewBindings.findChildViewById(rootView, id);
      if (rvSection == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Swapping two views of the same
      // type, such as tvLabel and tvDescription, would still compile but would bind the wrong
      // views.
      return new ActivityTooltipWidgetDetailV2Binding((LinearLayout) rootView, ivBack, ivSecurity, ivActionButton, tvLabel, tvDescription, tvSubTitle, llExpand, ivExpand, tvItemDescription, rvSection);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
