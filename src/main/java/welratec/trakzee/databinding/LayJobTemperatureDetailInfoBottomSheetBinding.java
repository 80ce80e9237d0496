/*
 * Turns one bottom-sheet layout into a typed object that exposes a close image and ten text views
 * as final fields. The fields are named for checkpoint arrival, departure and halt figures. Both
 * inflate overloads end in bind, which looks up each required child by id in a fixed order and
 * builds the object only when all are found. The private constructor then just stores the
 * references. After binding, callers read views straight from the fields and the root from
 * getRoot, with no further lookups.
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

public final class LayJobTemperatureDetailInfoBottomSheetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts its argument to LinearLayout after all lookups
   * succeed, so a layout whose top view is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCheckPoint;

  @NonNull
  public final TextView tvEstimatedArrival;

  @NonNull
  public final TextView tvActualArrival;

  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvEstimatedDeparture;

  @NonNull
  public final TextView tvActualDeparture;

  @NonNull
  public final TextView tvDifferenceDeparture;

  @NonNull
  public final TextView tvPermissibleHalt;

  @NonNull
  public final TextView tvActualHalt;

  @NonNull
  public final TextView tvHaltDifference;

  private LayJobTemperatureDetailInfoBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvCheckPoint, @NonNull TextView tvEstimatedArrival, @NonNull TextView tvActualArrival, @NonNull TextView tvDifference, @NonNull TextView tvEstimatedDeparture, @NonNull TextView tvActualDeparture, @NonNull TextView tvDifferenceDeparture, @NonNull TextView tvPermissibleHalt, @NonNull TextView tvActualHalt, @NonNull TextView tvHaltDifference) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCheckPoint = tvCheckPoint;
    this.tvEstimatedArrival = tvEstimatedArrival;
    this.tvActualArrival = tvActualArrival;
    this.tvDifference = tvDifference;
    this.tvEstimatedDeparture = tvEstimatedDeparture;
    this.tvActualDeparture = tvActualDeparture;
    this.tvDifferenceDeparture = tvDifferenceDeparture;
    this.tvPermissibleHalt = tvPermissibleHalt;
    this.tvActualHalt = tvActualHalt;
    this.tvHaltDifference = tvHaltDifference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached; the caller must add it somewhere to show it.
   */
  @NonNull
  public static LayJobTemperatureDetailInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static LayJobTemperatureDetailInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params suited
    // to that parent, yet still return the inflated root itself. That way bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.lay_job_temperature_detail_info_bottom_sheet, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps a single return path for both cases; addView puts
      // the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayJobTemperatureDetailInfoBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and only a run where every
    // lookup succeeds reaches the return. Lookups stop at the first null, so the message names the
    // first absent view in this order. For example, if both tvCheckPoint and tvHaltDifference are
    // absent, only tvCheckPoint is reported.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById is generic over the target type. If the layout declares an unrelated
      // view class under this id, the assignment throws ClassCastException instead of the
      // missing-view error.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCheckPoint;
      TextView tvCheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPoint == null) {
        break missingId;
      }

      id = R.id.tvEstimatedArrival;
      TextView tvEstimatedArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedArrival == null) {
        break missingId;
      }

      id = R.id.tvActualArrival;
      TextView tvActualArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvActualArrival == null) {
        break missingId;
      }

      id = R.id.tvDifference;
      TextView tvDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDifference == null) {
        break missingId;
      }

      id = R.id.tvEstimatedDeparture;
      TextView tvEstimatedDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDeparture == null) {
        break missingId;
      }

      id = R.id.tvActualDeparture;
      TextView tvActualDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvActualDeparture == null) {
        break missingId;
      }

      id = R.id.tvDifferenceDeparture;
      TextView tvDifferenceDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferenceDeparture == null) {
        break missingId;
      }

      id = R.id.tvPermissibleHalt;
      TextView tvPermissibleHalt = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissibleHalt == null) {
        break missingId;
      }

      id = R.id.tvActualHalt;
      TextView tvActualHalt = ViewBindings.findChildViewById(rootView, id);
      if (tvActualHalt == null) {
        break missingId;
      }

      id = R.id.tvHaltDifference;
      TextView tvHaltDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvHaltDifference == null) {
        break missingId;
      }

      // Reached only when all eleven views were found, so every @NonNull field is filled before
      // the object escapes.
      return new LayJobTemperatureDetailInfoBottomSheetBinding((LinearLayout) rootView, ivClose, tvCheckPoint, tvEstimatedArrival, tvActualArrival, tvDifference, tvEstimatedDeparture, tvActualDeparture, tvDifferenceDeparture, tvPermissibleHalt, tvActualHalt, tvHaltDifference);
    }
    // Converts the numeric id into its resource name so the message is readable; the id comes from
    // R, so it resolves in the app's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
