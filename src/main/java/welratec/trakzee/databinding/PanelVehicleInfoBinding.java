/*
 * Binds the vehicle-info panel, a LinearLayout root with an ImageView, a RecyclerView and six
 * TextViews, to typed fields. PanelCustomizeTooltipBinding calls bind on the root of this include;
 * the inflate overloads inflate the panel and pass its root to the same bind. bind looks the eight
 * views up in declaration order, stops at the first miss, and builds the holder only when all are
 * found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class PanelVehicleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivParking;

  @NonNull
  public final RecyclerView rvDigitalPort;

  @NonNull
  public final TextView tvDataReceivedTime;

  /**
   * Shares its name and id with a field of LayoutStoppageInfoBinding, but it is looked up under
   * this panel's root, so the two refer to different views.
   */
  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMessageStatus;

  @NonNull
  public final TextView tvTripDistance;

  @NonNull
  public final TextView tvTripDuration;

  @NonNull
  public final TextView tvVehicleStatus;

  private PanelVehicleInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivParking, @NonNull RecyclerView rvDigitalPort, @NonNull TextView tvDataReceivedTime, @NonNull TextView tvLocation, @NonNull TextView tvMessageStatus, @NonNull TextView tvTripDistance, @NonNull TextView tvTripDuration, @NonNull TextView tvVehicleStatus) {
    this.rootView = rootView;
    this.ivParking = ivParking;
    this.rvDigitalPort = rvDigitalPort;
    this.tvDataReceivedTime = tvDataReceivedTime;
    this.tvLocation = tvLocation;
    this.tvMessageStatus = tvMessageStatus;
    this.tvTripDistance = tvTripDistance;
    this.tvTripDuration = tvTripDuration;
    this.tvVehicleStatus = tvVehicleStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflate call so the returned view is this panel's root; addView
    // attaches it afterwards only when the caller asks.
    View root = inflater.inflate(R.layout.panel_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static PanelVehicleInfoBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so at the throw it holds the first id whose view was
    // missing.
    int id;
    missingId: {
      id = R.id.ivParking;
      ImageView ivParking = ViewBindings.findChildViewById(rootView, id);
      if (ivParking == null) {
        break missingId;
      }

      id = R.id.rvDigitalPort;
      RecyclerView rvDigitalPort = ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalPort == null) {
        break missingId;
      }

      id = R.id.tvDataReceivedTime;
      TextView tvDataReceivedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataReceivedTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Suppose ivParking, rvDigitalPort, tvDataReceivedTime and tvLocation are found and
      // tvMessageStatus is absent. The break then leaves id as R.id.tvMessageStatus, and the three
      // text views after it are never searched.
      id = R.id.tvMessageStatus;
      TextView tvMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageStatus == null) {
        break missingId;
      }

      id = R.id.tvTripDistance;
      TextView tvTripDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDistance == null) {
        break missingId;
      }

      id = R.id.tvTripDuration;
      TextView tvTripDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDuration == null) {
        break missingId;
      }

      id = R.id.tvVehicleStatus;
      TextView tvVehicleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleStatus == null) {
        break missingId;
      }

      // The cast requires the panel's root to be a LinearLayout; a different root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new PanelVehicleInfoBinding((LinearLayout) rootView, ivParking, rvDigitalPort, tvDataReceivedTime, tvLocation, tvMessageStatus, tvTripDistance, tvTripDuration, tvVehicleStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
