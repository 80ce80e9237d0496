/*
 * Binds the stoppage-info layout, a LinearLayout root holding one TextView and three LinearLayout
 * children, to typed fields. inflate builds the view and ends in bind, while bind also works on a
 * view that is already inflated. bind checks the four children in a fixed order and throws on the
 * first one missing; otherwise the private constructor stores them.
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

public final class LayStoppageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocation;

  /**
   * Exposed as LinearLayouts rather than text views, so this binding gives no direct handle on any
   * text inside the start, end or duration rows; callers reach that through these containers.
   */
  @NonNull
  public final LinearLayout layStartTime;

  @NonNull
  public final LinearLayout layEndTime;

  @NonNull
  public final LinearLayout layDuration;

  private LayStoppageInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLocation, @NonNull LinearLayout layStartTime, @NonNull LinearLayout layEndTime, @NonNull LinearLayout layDuration) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
    this.layStartTime = layStartTime;
    this.layEndTime = layEndTime;
    this.layDuration = layDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStoppageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayStoppageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root that bind expects;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.lay_stoppage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayStoppageInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, with id still holding the id that was
    // looked up.
    missingId: {
      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.layStartTime;
      LinearLayout layStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layStartTime == null) {
        break missingId;
      }

      id = R.id.layEndTime;
      LinearLayout layEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layEndTime == null) {
        break missingId;
      }

      id = R.id.layDuration;
      LinearLayout layDuration = ViewBindings.findChildViewById(rootView, id);
      if (layDuration == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws after all four lookups
      // succeed.
      return new LayStoppageInfoBinding((LinearLayout) rootView, tvLocation, layStartTime, layEndTime, layDuration);
    }
    // For a layout without layEndTime, the message ends with that id's resource name, in the form
    // package:id/layEndTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
