/*
 * Binds the live-image layout: a FrameLayout root containing a ProgressBar and an ImageView.
 * inflate produces the root and hands it to bind, which resolves both children by id before
 * building the holder with its final fields.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityLiveImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar lytProgress;

  @NonNull
  public final ImageView ivLive;

  private ActivityLiveImageBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar lytProgress, @NonNull ImageView ivLive) {
    this.rootView = rootView;
    this.lytProgress = lytProgress;
    this.ivLive = ivLive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is added to it afterwards,
    // and only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_live_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityLiveImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is checked first, so a layout lacking both views reports lytProgress
      // rather than ivLive.
      id = R.id.lytProgress;
      ProgressBar lytProgress = ViewBindings.findChildViewById(rootView, id);
      if (lytProgress == null) {
        break missingId;
      }

      id = R.id.ivLive;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      // Both children are non-null here; the root must still be a FrameLayout, or this cast fails.
      return new ActivityLiveImageBinding((FrameLayout) rootView, lytProgress, ivLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
