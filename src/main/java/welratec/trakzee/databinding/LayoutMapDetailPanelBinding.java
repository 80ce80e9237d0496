/*
 * Binds the layout_map_detail_panel resource, a LinearLayout root, to twelve typed child views:
 * the ivIcon and ivDuration images, TextViews for label, number, location label, location, start
 * time, duration and duration title, and the groupStartTime, groupDuration and groupEndTime
 * LinearLayouts. inflate produces a new tree and always ends in bind; bind resolves the ids one
 * after another in declaration order and stops at the first one absent, so a returned binding has
 * every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class LayoutMapDetailPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvLocationLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final LinearLayout groupStartTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final LinearLayout groupDuration;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final LinearLayout groupEndTime;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final TextView tvDurationTitle;

  /**
   * Private, so instances come only from bind, which supplies all twelve views already checked
   * non-null.
   */
  private LayoutMapDetailPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvLabel, @NonNull TextView tvNumber, @NonNull TextView tvLocationLabel, @NonNull TextView tvLocation, @NonNull LinearLayout groupStartTime, @NonNull TextView tvStartTime, @NonNull LinearLayout groupDuration, @NonNull TextView tvDuration, @NonNull LinearLayout groupEndTime, @NonNull ImageView ivDuration, @NonNull TextView tvDurationTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
    this.tvNumber = tvNumber;
    this.tvLocationLabel = tvLocationLabel;
    this.tvLocation = tvLocation;
    this.groupStartTime = groupStartTime;
    this.tvStartTime = tvStartTime;
    this.groupDuration = groupDuration;
    this.tvDuration = tvDuration;
    this.groupEndTime = groupEndTime;
    this.ivDuration = ivDuration;
    this.tvDurationTitle = tvDurationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapDetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached and must be added to a container
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapDetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the panel's own root; passing true would return
    // parent, and bind would be given the wrong view.
    View root = inflater.inflate(R.layout.layout_map_detail_panel, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayoutMapDetailPanelBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, which is what the failure path reports.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvLocationLabel;
      TextView tvLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLabel == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.groupStartTime;
      // The group views are bound as LinearLayout, so if the id is found on a view of another type
      // the assignment throws ClassCastException rather than taking the missing-view path.
      LinearLayout groupStartTime = ViewBindings.findChildViewById(rootView, id);
      if (groupStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.groupDuration;
      LinearLayout groupDuration = ViewBindings.findChildViewById(rootView, id);
      if (groupDuration == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.groupEndTime;
      LinearLayout groupEndTime = ViewBindings.findChildViewById(rootView, id);
      if (groupEndTime == null) {
        break missingId;
      }

      id = R.id.ivDuration;
      ImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationTitle;
      TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      // All arguments are positional and seven of them are TextViews, so their order must match
      // the constructor's parameter list exactly; a swap would still compile but wire fields to
      // the wrong views.
      return new LayoutMapDetailPanelBinding((LinearLayout) rootView, ivIcon, tvLabel, tvNumber, tvLocationLabel, tvLocation, groupStartTime, tvStartTime, groupDuration, tvDuration, groupEndTime, ivDuration, tvDurationTitle);
    }
    // getResourceName gives the full package:type/entry name, so a panel lacking tvDuration yields
    // a message ending in id/tvDuration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
