/*
 * Binds the layout_event_info resource, a LinearLayout root holding the viewAction ImageView and
 * the tvLocation and tvEventTime TextViews. New trees come from inflate, which forwards to bind;
 * bind checks the three ids in order and either returns a binding with every field set or throws,
 * so no field of a returned object is null.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class LayoutEventInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewAction;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvEventTime;

  private LayoutEventInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView viewAction, @NonNull TextView tvLocation, @NonNull TextView tvEventTime) {
    this.rootView = rootView;
    this.viewAction = viewAction;
    this.tvLocation = tvLocation;
    this.tvEventTime = tvEventTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_event_info, parent, false);
    if (attachToParent) {
      // Adding here instead of through inflate's attach flag keeps root as the inflated view
      // passed to bind; parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayoutEventInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewAction;
      ImageView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // If viewAction and tvLocation were found but tvEventTime is not, id now holds
      // R.id.tvEventTime and the message after the block names that view.
      id = R.id.tvEventTime;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      return new LayoutEventInfoBinding((LinearLayout) rootView, viewAction, tvLocation, tvEventTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
