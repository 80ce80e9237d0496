/*
 * Binds the layout_poi_address resource, a LinearLayout root with the tvGroupName and tvVisitTime
 * TextViews. inflate makes the tree and passes it to bind, which resolves both ids and either
 * returns a binding with both fields set or throws naming the first id it could not find.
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

public final class LayoutPoiAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvVisitTime;

  private LayoutPoiAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGroupName, @NonNull TextView tvVisitTime) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
    this.tvVisitTime = tvVisitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPoiAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPoiAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because a true value would make inflate
    // return parent and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.layout_poi_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayoutPoiAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Reached only when tvGroupName was found; if this lookup fails, id is R.id.tvVisitTime and
      // the message names that view.
      id = R.id.tvVisitTime;
      TextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      return new LayoutPoiAddressBinding((LinearLayout) rootView, tvGroupName, tvVisitTime);
    }
    // Turning the numeric id back into its resource name makes the message end in id/tvVisitTime
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
