/*
 * Binds the lay_adas_image layout, a FrameLayout root with an ImageView and a ProgressBar, to
 * public fields. inflate creates the tree and calls bind. bind finds both children by id and
 * throws NullPointerException naming the first one absent.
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

public final class LayAdasImageBinding implements ViewBinding {
  /**
   * This is the FrameLayout passed to bind; a root of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdasImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so the fields are filled only from views bind has checked.
   */
  private LayAdasImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdasImage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivAdasImage = ivAdasImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAdasImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAdasImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root bind expects.
    // addView attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_adas_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayAdasImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAdasImage;
      ImageView ivAdasImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdasImage == null) {
        break missingId;
      }

      // Checked after ivAdasImage, so a layout missing both reports ivAdasImage.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayAdasImageBinding((FrameLayout) rootView, ivAdasImage, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
