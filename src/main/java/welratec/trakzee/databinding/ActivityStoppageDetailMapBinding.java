/*
 * Gives typed access to the views of the activity_stoppage_detail_map layout, whose root is a
 * LinearLayout. inflate creates the tree and calls bind, which first finds an included block and
 * binds it, then looks up four views in order. The binding is built only if all of them are found;
 * otherwise bind throws, naming the first absent id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityStoppageDetailMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for an included sub-layout; the views inside it are reached through that binding's
   * own fields.
   */
  @NonNull
  public final LayoutMapButtonsBinding layMapButtons;

  @NonNull
  public final ImageView ivStopNo;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvParking;

  private ActivityStoppageDetailMapBinding(@NonNull LinearLayout rootView, @NonNull LayoutMapButtonsBinding layMapButtons, @NonNull ImageView ivStopNo, @NonNull TextView tvArrivalTime, @NonNull TextView tvLocation, @NonNull TextView tvParking) {
    this.rootView = rootView;
    this.layMapButtons = layMapButtons;
    this.ivStopNo = ivStopNo;
    this.tvArrivalTime = tvArrivalTime;
    this.tvLocation = tvLocation;
    this.tvParking = tvParking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoppageDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching happens afterwards through
   * addView, and only when attachToParent is true.
   */
  @NonNull
  public static ActivityStoppageDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stoppage_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityStoppageDetailMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is checked first, so when several views are missing, the message names this
      // one.
      id = R.id.layMapButtons;
      View layMapButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (layMapButtonsView == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception from the nested bind propagates out of
      // this method unchanged.
      LayoutMapButtonsBinding layMapButtons = LayoutMapButtonsBinding.bind(layMapButtonsView);

      id = R.id.ivStopNo;
      ImageView ivStopNo = ViewBindings.findChildViewById(rootView, id);
      if (ivStopNo == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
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

      // The cast assumes the layout's root element is a LinearLayout.
      return new ActivityStoppageDetailMapBinding((LinearLayout) rootView, layMapButtons, ivStopNo, tvArrivalTime, tvLocation, tvParking);
    }
    // id still holds the lookup that broke out, e.g. if tvParking is absent after the other four
    // succeed, the message names tvParking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
