package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class LayoutMapDetailPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocationLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final LinearLayout groupDuration;

  @NonNull
  public final LinearLayout groupStartTime;

  @NonNull
  public final LinearLayout groupEndTime;

  private LayoutMapDetailPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLocationLabel, @NonNull TextView tvLocation, @NonNull LinearLayout groupDuration, @NonNull LinearLayout groupStartTime, @NonNull LinearLayout groupEndTime) {
    this.rootView = rootView;
    this.tvLocationLabel = tvLocationLabel;
    this.tvLocation = tvLocation;
    this.groupDuration = groupDuration;
    this.groupStartTime = groupStartTime;
    this.groupEndTime = groupEndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapDetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapDetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_map_detail_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayoutMapDetailPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLocationLabel;
      TextView tvLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLabel == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.groupDuration;
      LinearLayout groupDuration = ViewBindings.findChildViewById(rootView, id);
      if (groupDuration == null) {
        break missingId;
      }

      id = R.id.groupStartTime;
      LinearLayout groupStartTime = ViewBindings.findChildViewById(rootView, id);
      if (groupStartTime == null) {
        break missingId;
      }

      id = R.id.groupEndTime;
      LinearLayout groupEndTime = ViewBindings.findChildViewById(rootView, id);
      if (groupEndTime == null) {
        break missingId;
      }

      return new LayoutMapDetailPanelBinding((LinearLayout) rootView, tvLocationLabel, tvLocation, groupDuration, groupStartTime, groupEndTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
