/*
 * Wraps the live-video portrait layout's LinearLayout root and has no child fields. Both inflate
 * overloads create the root and pass it to bind, which only casts it.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import welratec.trakzee.R;

/** The live video screen: a column that holds one player a chosen channel. */
public final class ActivityLiveVideoPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLiveVideoPortraitBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveVideoPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVideoPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a parent only shapes the root's layout params. With true, the
    // root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_live_video_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveVideoPortraitBinding bind(@NonNull View rootView) {
    // No ids are resolved, so a ClassCastException on a root that is not a LinearLayout is the
    // only failure.
    return new ActivityLiveVideoPortraitBinding((LinearLayout) rootView);
  }
}
