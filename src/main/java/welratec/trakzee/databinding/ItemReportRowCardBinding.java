/*
 * Holds the views of the item_report_row_card layout: tvTitle and tvDetail labels plus a btnAction
 * button, all under a CardView root. Both inflate forms inflate the layout without attaching,
 * optionally add it to the parent and then run bind. bind looks up the three children in order,
 * jumping to the error path at the first one that is absent.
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

public final class ItemReportRowCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDetail;

  /**
   * Exposed as a plain Button; this holder sets no listener or text on it.
   */
  @NonNull
  public final Button btnAction;

  private ItemReportRowCardBinding(@NonNull CardView rootView, @NonNull TextView tvTitle, @NonNull TextView tvDetail, @NonNull Button btnAction) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDetail = tvDetail;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportRowCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportRowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_row_card, parent, false);
    // Skipped when attachToParent is false, which leaves the caller to add getRoot itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ItemReportRowCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      return new ItemReportRowCardBinding((CardView) rootView, tvTitle, tvDetail, btnAction);
    }
    // Only reached through a break. For example, with tvTitle and tvDetail present but btnAction
    // missing, id is R.id.btnAction and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
