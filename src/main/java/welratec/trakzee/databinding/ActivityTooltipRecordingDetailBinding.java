/*
 * Holds typed references to the status text view and the two buttons of the
 * activity_tooltip_recording_detail layout, whose root is a LinearLayout. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so an instance exists only
 * once all three views have been found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityTooltipRecordingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final Button btnRecording;

  @NonNull
  public final Button btnHistory;

  private ActivityTooltipRecordingDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatus, @NonNull Button btnRecording, @NonNull Button btnHistory) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.btnRecording = btnRecording;
    this.btnHistory = btnHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipRecordingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container, so the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipRecordingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root rather than the parent, which
    // is what bind needs. Attaching happens only through addView, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_tooltip_recording_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityTooltipRecordingDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, without btnRecording the message ends with a name of the form
    // package:id/btnRecording.
    missingId: {
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.btnRecording;
      Button btnRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnRecording == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      Button btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      return new ActivityTooltipRecordingDetailBinding((LinearLayout) rootView, tvStatus, btnRecording, btnHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
