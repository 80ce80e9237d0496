/*
 * Binds the item_unplanned_usage_detail_card layout, whose root is a FrameLayout rather than a
 * card; the CardView is one of its bound children, cardLayout. Seven TextViews, tripNoText through
 * durationText, are held alongside it. inflate creates the layout, adds it to a parent only on
 * request and passes the FrameLayout to bind. bind looks up all eight ids in field order and
 * throws at the first absent one, so a holder exists only when every view was found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ItemUnplannedUsageDetailCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tripNoText;

  @NonNull
  public final TextView tripStartTimeText;

  @NonNull
  public final TextView tripStartLocationText;

  @NonNull
  public final TextView tripEndTimeText;

  @NonNull
  public final TextView tripEndLocationText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView durationText;

  /**
   * The CardView is a child here, not the root, so changes to the card go through this field while
   * getRoot returns the surrounding FrameLayout.
   */
  @NonNull
  public final CardView cardLayout;

  /**
   * Private; instances come only from bind, which passes eight found views in this exact order.
   */
  private ItemUnplannedUsageDetailCardBinding(@NonNull FrameLayout rootView, @NonNull TextView tripNoText, @NonNull TextView tripStartTimeText, @NonNull TextView tripStartLocationText, @NonNull TextView tripEndTimeText, @NonNull TextView tripEndLocationText, @NonNull TextView distanceText, @NonNull TextView durationText, @NonNull CardView cardLayout) {
    this.rootView = rootView;
    this.tripNoText = tripNoText;
    this.tripStartTimeText = tripStartTimeText;
    this.tripStartLocationText = tripStartLocationText;
    this.tripEndTimeText = tripEndTimeText;
    this.tripEndLocationText = tripEndLocationText;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.cardLayout = cardLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnplannedUsageDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnplannedUsageDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The FrameLayout is inflated unattached, so parent only supplies its layout params and the
    // returned view stays the FrameLayout itself.
    View root = inflater.inflate(R.layout.item_unplanned_usage_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ItemUnplannedUsageDetailCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each of the eight lookups, so after a break it still holds the one
      // that failed.
      id = R.id.tripNoText;
      TextView tripNoText = ViewBindings.findChildViewById(rootView, id);
      if (tripNoText == null) {
        break missingId;
      }

      id = R.id.tripStartTimeText;
      TextView tripStartTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tripStartTimeText == null) {
        break missingId;
      }

      id = R.id.tripStartLocationText;
      TextView tripStartLocationText = ViewBindings.findChildViewById(rootView, id);
      if (tripStartLocationText == null) {
        break missingId;
      }

      id = R.id.tripEndTimeText;
      TextView tripEndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tripEndTimeText == null) {
        break missingId;
      }

      id = R.id.tripEndLocationText;
      TextView tripEndLocationText = ViewBindings.findChildViewById(rootView, id);
      if (tripEndLocationText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // cardLayout is checked last, after every TextView, so a layout missing both durationText
      // and cardLayout reports durationText.
      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // The cast is to FrameLayout, matching getRoot; a root of any other type throws
      // ClassCastException here.
      return new ItemUnplannedUsageDetailCardBinding((FrameLayout) rootView, tripNoText, tripStartTimeText, tripStartLocationText, tripEndTimeText, tripEndLocationText, distanceText, durationText, cardLayout);
    }
    // Resolved through the root's resources; for a missing distanceText the message ends with its
    // name in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
