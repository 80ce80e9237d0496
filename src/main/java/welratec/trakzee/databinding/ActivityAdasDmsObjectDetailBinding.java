/*
 * Holds the six views of the activity_adas_dms_object_detail layout, whose root is a card: a
 * title, a detail text, a preview image and three further texts. inflate builds the layout and
 * passes its root to bind, which looks up each view by id and returns a binding that holds them
 * all, or throws. getRoot hands back the card itself.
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

public final class ActivityAdasDmsObjectDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvImages;

  /**
   * Private, so a binding only comes from bind, once every view has been found; the final fields
   * are set once here.
   */
  private ActivityAdasDmsObjectDetailBinding(@NonNull CardView rootView, @NonNull TextView tvTitle, @NonNull TextView tvDetail, @NonNull ImageView ivPreview, @NonNull TextView tvVideo, @NonNull TextView tvDownload, @NonNull TextView tvImages) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDetail = tvDetail;
    this.ivPreview = ivPreview;
    this.tvVideo = tvVideo;
    this.tvDownload = tvDownload;
    this.tvImages = tvImages;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdasDmsObjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdasDmsObjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so that the call returns the layout's
    // own root and not the parent; the parent still supplies the layout params. A true
    // attachToParent needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_adas_dms_object_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityAdasDmsObjectDetailBinding bind(@NonNull View rootView) {
    // Each step stores its id here before it looks up the view, so after a break, id names the
    // view that was not found; lookups run in field order and stop at the first absent view.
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

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvImages;
      TextView tvImages = ViewBindings.findChildViewById(rootView, id);
      if (tvImages == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView.
      return new ActivityAdasDmsObjectDetailBinding((CardView) rootView, tvTitle, tvDetail, ivPreview, tvVideo, tvDownload, tvImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
