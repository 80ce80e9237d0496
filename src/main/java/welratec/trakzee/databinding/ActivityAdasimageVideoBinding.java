/*
 * Wraps the activity_adasimage_video layout, a frame layout with two included blocks, one for an
 * image and one for a video. bind finds each block's view by id and binds it with its own binding
 * class, so callers reach the inner views through layImage and layVideo.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityAdasimageVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayAdasImageBinding layImage;

  @NonNull
  public final LayAdasVideoBinding layVideo;

  private ActivityAdasimageVideoBinding(@NonNull FrameLayout rootView, @NonNull LayAdasImageBinding layImage, @NonNull LayAdasVideoBinding layVideo) {
    this.rootView = rootView;
    this.layImage = layImage;
    this.layVideo = layVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdasimageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdasimageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_adasimage_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityAdasimageVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layImage;
      View layImageView = ViewBindings.findChildViewById(rootView, id);
      if (layImageView == null) {
        break missingId;
      }
      // The image block is bound before the video block is looked up, so a failure inside the
      // image block's bind comes first, even if the video view is also absent.
      LayAdasImageBinding layImage = LayAdasImageBinding.bind(layImageView);

      // id is overwritten only now, so the thrown message names the video block only when the
      // image block was found.
      id = R.id.layVideo;
      View layVideoView = ViewBindings.findChildViewById(rootView, id);
      if (layVideoView == null) {
        break missingId;
      }
      LayAdasVideoBinding layVideo = LayAdasVideoBinding.bind(layVideoView);

      // The layout's root must be a FrameLayout, or this cast throws.
      return new ActivityAdasimageVideoBinding((FrameLayout) rootView, layImage, layVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
