/*
 * Gives typed access to the item_dashboard_widget card: a title, a date range label, a date filter
 * button and a values label inside a CardView root. Inflation always passes attachToRoot false to
 * the inflater, adds the card to the parent manually when requested, then calls bind. bind checks
 * the four children in declaration order and stops at the first missing one, so later views are
 * not searched once a lookup fails.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ItemDashboardWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDateRange;

  /**
   * No listener is set here; the holder only exposes the button.
   */
  @NonNull
  public final Button btnDateFilter;

  @NonNull
  public final TextView tvValues;

  private ItemDashboardWidgetBinding(@NonNull CardView rootView, @NonNull TextView tvTitle, @NonNull TextView tvDateRange, @NonNull Button btnDateFilter, @NonNull TextView tvValues) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDateRange = tvDateRange;
    this.btnDateFilter = btnDateFilter;
    this.tvValues = tvValues;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_widget, parent, false);
    if (attachToParent) {
      // Runs after inflation has already used the parent for layout params, so the card is added
      // exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ItemDashboardWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, while the success
    // path returns from inside the block.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.btnDateFilter;
      Button btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      id = R.id.tvValues;
      TextView tvValues = ViewBindings.findChildViewById(rootView, id);
      if (tvValues == null) {
        break missingId;
      }

      // The fields are final, so the returned holder keeps these view references for its whole
      // life.
      return new ItemDashboardWidgetBinding((CardView) rootView, tvTitle, tvDateRange, btnDateFilter, tvValues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
