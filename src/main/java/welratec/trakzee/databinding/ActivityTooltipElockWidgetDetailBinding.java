/*
 * Typed access to the activity_tooltip_elock_widget_detail layout: three TextViews and a
 * RecyclerView beneath a LinearLayout root. inflate creates the tree and defers to bind, which
 * resolves the four ids in order. bind returns a binding only when each view was found; otherwise
 * it throws, naming the first absent id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityTooltipElockWidgetDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Private and called only from bind, after all four views were found.
   */
  private ActivityTooltipElockWidgetDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel, @NonNull TextView tvStatus, @NonNull TextView tvBattery, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvStatus = tvStatus;
    this.tvBattery = tvBattery;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipElockWidgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params while inflating; the root is attached to it only when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityTooltipElockWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tooltip_elock_widget_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityTooltipElockWidgetDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every break jumps past the return to the throw, with id still set to the lookup that
      // failed.
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      // Bound without an adapter; nothing in this class configures the list.
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      return new ActivityTooltipElockWidgetDetailBinding((LinearLayout) rootView, tvLabel, tvStatus, tvBattery, rvHistory);
    }
    // For example, if tvBattery is absent, the search ends after tvLabel and tvStatus, and
    // getResourceName gives tvBattery's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
