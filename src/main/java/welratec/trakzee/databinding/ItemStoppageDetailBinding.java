/*
 * Binds the item_stoppage_detail card, whose CardView root holds the TextViews tvStopNo,
 * tvArrival, tvLocation and tvParking. The inflate overloads produce the card and call bind. bind
 * looks each view up by id in that order and either constructs the holder or throws naming the
 * first id not found.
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

public final class ItemStoppageDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvStopNo;

  @NonNull
  public final TextView tvArrival;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvParking;

  private ItemStoppageDetailBinding(@NonNull CardView rootView, @NonNull TextView tvStopNo, @NonNull TextView tvArrival, @NonNull TextView tvLocation, @NonNull TextView tvParking) {
    this.rootView = rootView;
    this.tvStopNo = tvStopNo;
    this.tvArrival = tvArrival;
    this.tvLocation = tvLocation;
    this.tvParking = tvParking;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoppageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the parent.addView call is never
    // reached from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoppageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stoppage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ItemStoppageDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable on the error path
    // after a break.
    int id;
    missingId: {
      id = R.id.tvStopNo;
      TextView tvStopNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStopNo == null) {
        break missingId;
      }

      id = R.id.tvArrival;
      TextView tvArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvParking;
      TextView tvParking = ViewBindings.findChildViewById(rootView, id);
      if (tvParking == null) {
        break missingId;
      }

      // All four views were found; the cast requires the layout root to be a CardView and throws
      // ClassCastException otherwise.
      return new ItemStoppageDetailBinding((CardView) rootView, tvStopNo, tvArrival, tvLocation, tvParking);
    }
    // For example, with tvStopNo and tvArrival found but tvLocation missing, id is R.id.tvLocation
    // and getResourceName gives the name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
