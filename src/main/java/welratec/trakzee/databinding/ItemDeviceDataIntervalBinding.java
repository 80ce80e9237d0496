/*
 * Holds the four TextViews of the item_device_data_interval card, tvVehicleNo, tvLastData, tvInfo
 * and tvGraph, under a CardView root. Every inflate path ends in bind, which looks the views up by
 * id in that order and constructs the holder only when all four are present. getRoot returns the
 * card so callers can place it in a container.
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

public final class ItemDeviceDataIntervalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvLastData;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvGraph;

  private ItemDeviceDataIntervalBinding(@NonNull CardView rootView, @NonNull TextView tvVehicleNo, @NonNull TextView tvLastData, @NonNull TextView tvInfo, @NonNull TextView tvGraph) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
    this.tvLastData = tvLastData;
    this.tvInfo = tvInfo;
    this.tvGraph = tvGraph;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDataIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDataIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_data_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ItemDeviceDataIntervalBinding bind(@NonNull View rootView) {
    // Assigned before each lookup; after a break it is the id of the failed lookup. For example,
    // it is R.id.tvInfo when the first two views exist but tvInfo does not, and getResourceName
    // turns it into a readable name.
    int id;
    missingId: {
      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvLastData;
      TextView tvLastData = ViewBindings.findChildViewById(rootView, id);
      if (tvLastData == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvGraph;
      TextView tvGraph = ViewBindings.findChildViewById(rootView, id);
      if (tvGraph == null) {
        break missingId;
      }

      return new ItemDeviceDataIntervalBinding((CardView) rootView, tvVehicleNo, tvLastData, tvInfo, tvGraph);
    }
    // The name comes from the root's resources in the package:type/entry form, and the message
    // appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
