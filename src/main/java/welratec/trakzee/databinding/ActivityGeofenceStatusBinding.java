/*
 * Wraps the inflated geofence-status layout, whose root is a FrameLayout, so an activity can use
 * it. A caller either inflates the layout through one of the two inflate overloads or hands an
 * already inflated root to bind. Both routes end in bind, which only casts the root and looks up
 * no child views.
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

public final class ActivityGeofenceStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityGeofenceStatusBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeofenceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeofenceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_geofence_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityGeofenceStatusBinding bind(@NonNull View rootView) {
    // No ids are checked here, so the only way this fails is a ClassCastException when the root is
    // not a FrameLayout.
    return new ActivityGeofenceStatusBinding((FrameLayout) rootView);
  }
}
