/*
 * Binds the tooltip detail panel, a LinearLayout root with an ImageView and a RecyclerView, to
 * typed fields. PanelCustomizeTooltipBinding calls bind on the root it finds for this include; the
 * inflate overloads inflate the panel and pass its root to the same bind. The RecyclerView is
 * exposed as found, with no adapter or layout manager set here.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class PanelTooltipDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreOption;

  @NonNull
  public final RecyclerView rvTooltipDetail;

  private PanelTooltipDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMoreOption, @NonNull RecyclerView rvTooltipDetail) {
    this.rootView = rootView;
    this.ivMoreOption = ivMoreOption;
    this.rvTooltipDetail = rvTooltipDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelTooltipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelTooltipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while attach stays false, so the root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.panel_tooltip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static PanelTooltipDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMoreOption;
      ImageView ivMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOption == null) {
        break missingId;
      }

      // Runs only once ivMoreOption is found; if the RecyclerView is missing, id is
      // R.id.rvTooltipDetail and the message names it.
      id = R.id.rvTooltipDetail;
      RecyclerView rvTooltipDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTooltipDetail == null) {
        break missingId;
      }

      // Both children are non-null here, matching the fields' NonNull marks.
      return new PanelTooltipDetailBinding((LinearLayout) rootView, ivMoreOption, rvTooltipDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
