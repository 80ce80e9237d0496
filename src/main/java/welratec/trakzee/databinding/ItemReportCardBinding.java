/*
 * Binds the item_report_card layout, a CardView root with tvTitle and tvText labels. The static
 * factories inflate the layout or accept an existing root. bind verifies both labels exist before
 * returning a holder whose getRoot gives back the card.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ItemReportCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvText;

  private ItemReportCardBinding(@NonNull CardView rootView, @NonNull TextView tvTitle, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot produce layout params for the card, so whichever
    // container later receives it decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ItemReportCardBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path after the block knows which id failed.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned views; the cast assumes the layout's root
      // is a CardView.
      return new ItemReportCardBinding((CardView) rootView, tvTitle, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
