/*
 * Holds the views of the item_stoppage_summary card, the TextViews tvVehicleNo, tvStops,
 * tvDuration and tvMaxSpeed, inside a CardView root. Inflation never lets the inflater attach the
 * card; the second inflate overload adds it to parent itself when asked and then binds. bind
 * resolves the four ids in order and throws with the first missing id's resource name, so no
 * holder ever has a null field.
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

public final class ItemStoppageSummaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvStops;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMaxSpeed;

  private ItemStoppageSummaryBinding(@NonNull CardView rootView, @NonNull TextView tvVehicleNo, @NonNull TextView tvStops, @NonNull TextView tvDuration, @NonNull TextView tvMaxSpeed) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
    this.tvStops = tvStops;
    this.tvDuration = tvDuration;
    this.tvMaxSpeed = tvMaxSpeed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoppageSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the card is built unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoppageSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stoppage_summary, parent, false);
    if (attachToParent) {
      // A null parent here raises NullPointerException, so a caller that asks for attachment must
      // pass a real ViewGroup.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ItemStoppageSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is guarded by a break to this label, which keeps one shared throw site below
    // instead of four.
    missingId: {
      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvStops;
      TextView tvStops = ViewBindings.findChildViewById(rootView, id);
      if (tvStops == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; adding a view needs a field, a lookup
      // here and a parameter in the same position.
      return new ItemStoppageSummaryBinding((CardView) rootView, tvVehicleNo, tvStops, tvDuration, tvMaxSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
