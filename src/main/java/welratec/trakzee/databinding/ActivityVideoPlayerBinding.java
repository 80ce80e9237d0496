/*
 * Builds the typed view holder for the video player screen. inflate loads
 * R.layout.activity_video_player, attaches it to a parent if asked, and hands the root to bind.
 * bind looks up the player view and the progress bar, and fails with the resource name of the
 * first one it cannot find. The constructor is private, so bind is the only way to get a holder.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.nodemedia.NodePlayerView;
import welratec.trakzee.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NodePlayerView nodePlayerView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull NodePlayerView nodePlayerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.nodePlayerView = nodePlayerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters
    // and the returned view is the layout's own root; attaching it here would return the parent
    // instead, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument inflate
      // passes false and so never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed,
    // and only that name reaches the exception message.
    missingId: {
      id = R.id.nodePlayerView;
      NodePlayerView nodePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (nodePlayerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the layout's
      // root is not a FrameLayout.
      return new ActivityVideoPlayerBinding((FrameLayout) rootView, nodePlayerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
