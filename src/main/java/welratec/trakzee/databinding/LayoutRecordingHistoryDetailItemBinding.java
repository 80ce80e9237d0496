/*
 * Binds the layout_recording_history_detail_item resource, a CardView root with four TextViews:
 * tvDateTime, tvMode, tvPlay and tvDownload. inflate creates the tree and always hands it to bind;
 * bind looks each id up once, in that order, and the returned binding keeps those final references
 * so a caller can fill the card without further lookups.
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

public final class LayoutRecordingHistoryDetailItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvDownload;

  private LayoutRecordingHistoryDetailItemBinding(@NonNull CardView rootView, @NonNull TextView tvDateTime, @NonNull TextView tvMode, @NonNull TextView tvPlay, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
    this.tvMode = tvMode;
    this.tvPlay = tvPlay;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordingHistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload yields a root with no layout params from a container and no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordingHistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent passed but attachToRoot false, inflate returns the card itself; the addView
    // below then attaches it when asked.
    View root = inflater.inflate(R.layout.layout_recording_history_detail_item, parent, false);
    if (attachToParent) {
      // Only this branch touches parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayoutRecordingHistoryDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      // tvPlay and tvDownload are bound as TextViews; a view under either id of an unrelated type
      // fails with ClassCastException on assignment instead of the missing-view message.
      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      return new LayoutRecordingHistoryDetailItemBinding((CardView) rootView, tvDateTime, tvMode, tvPlay, tvDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
