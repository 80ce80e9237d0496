/*
 * Gives typed access to the five TextViews of the item_rfid_summary_card layout, tvVehicleNo,
 * tvRfidTag, tvDriverName, tvDateTime and tvLocation, under a CardView root. inflate and bind work
 * as a pair: inflate creates the card and optionally attaches it, and bind finds each TextView by
 * id, stopping at the first absent one. A successful bind returns a holder whose fields never
 * change.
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

public final class ItemRfidSummaryCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvRfidTag;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which pass only views
   * that were actually found.
   */
  private ItemRfidSummaryCardBinding(@NonNull CardView rootView, @NonNull TextView tvVehicleNo, @NonNull TextView tvRfidTag, @NonNull TextView tvDriverName, @NonNull TextView tvDateTime, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
    this.tvRfidTag = tvRfidTag;
    this.tvDriverName = tvDriverName;
    this.tvDateTime = tvDateTime;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRfidSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRfidSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the card layout params from the parent while
    // keeping the returned view the card itself, not the parent.
    View root = inflater.inflate(R.layout.item_rfid_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ItemRfidSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order; the first null one breaks out with id still set to it, so
    // the error names exactly one view even when several are absent.
    missingId: {
      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvRfidTag;
      TextView tvRfidTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRfidTag == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new ItemRfidSummaryCardBinding((CardView) rootView, tvVehicleNo, tvRfidTag, tvDriverName, tvDateTime, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
