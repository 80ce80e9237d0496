/*
 * Binds the stoppage-info layout, a LinearLayout root with three TextViews and four LinearLayout
 * rows, to typed fields so callers skip findViewById. inflate builds the view tree and passes its
 * root to bind. bind looks up the seven children in a fixed order and builds the holder only once
 * all are found. The holder keeps no state beyond these references, fixed at construction.
 */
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

public final class LayoutStoppageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvDurationLabel;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStatus;

  private LayoutStoppageInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLocation, @NonNull TextView tvDurationLabel, @NonNull TextView tvDuration, @NonNull LinearLayout llDuration, @NonNull LinearLayout llStartTime, @NonNull LinearLayout llEndTime, @NonNull LinearLayout llStatus) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
    this.tvDurationLabel = tvDurationLabel;
    this.tvDuration = tvDuration;
    this.llDuration = llDuration;
    this.llStartTime = llStartTime;
    this.llEndTime = llEndTime;
    this.llStatus = llStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoppageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoppageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false keeps the parent's layout params on the root
    // while returning the root itself; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.layout_stoppage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayoutStoppageInfoBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so when a break leaves the labelled block the
    // message names exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvDurationLabel;
      TextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      // Lookups run top to bottom and stop at the first miss. With tvLocation and tvDurationLabel
      // found but tvDuration absent, id is R.id.tvDuration and the message ends in id/tvDuration;
      // the later views are never searched.
      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.llDuration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.llStartTime;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.llEndTime;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new LayoutStoppageInfoBinding((LinearLayout) rootView, tvLocation, tvDurationLabel, tvDuration, llDuration, llStartTime, llEndTime, llStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
