/*
 * Exposes the views of the item_fuel_card layout: two TextViews, tvTitle and tvDetail, and two
 * ImageViews, ivAction and ivInfo, inside a CardView. inflate turns the layout into views,
 * attaches the card to a parent only on request and hands it to bind. bind resolves the four ids
 * one after another and builds the holder only if none is missing; otherwise it throws with the
 * missing id's name.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ItemFuelCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivInfo;

  private ItemFuelCardBinding(@NonNull CardView rootView, @NonNull TextView tvTitle, @NonNull TextView tvDetail, @NonNull ImageView ivAction, @NonNull ImageView ivInfo) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDetail = tvDetail;
    this.ivAction = ivAction;
    this.ivInfo = ivInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fuel_card, parent, false);
    if (attachToParent) {
      // Adding the card here rather than through the inflater keeps the inflated view as the card
      // itself, since an inflater asked to attach returns the parent, so bind always runs on the
      // card.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ItemFuelCardBinding bind(@NonNull View rootView) {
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

      // Both image lookups come after the text views, so a card missing tvDetail fails on that id
      // even if the images are missing too.
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      return new ItemFuelCardBinding((CardView) rootView, tvTitle, tvDetail, ivAction, ivInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
