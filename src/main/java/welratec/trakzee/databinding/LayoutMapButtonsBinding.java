/*
 * Binds the layout_map_buttons resource, a LinearLayout root with two ImageView buttons,
 * btnMapLayer and btnMapChange. inflate creates the tree and passes it to bind, which looks up
 * both ids in that order and throws if either is absent. The constructor also stores btnMapChange
 * a second time, so the object exposes three button fields backed by two views.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class LayoutMapButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMapLayer;

  @NonNull
  public final ImageView btnMapChange;

  /** The map type button (btnMapChange), under the name the alert map uses. */
  @NonNull
  public final ImageView btnMapType;

  private LayoutMapButtonsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMapLayer, @NonNull ImageView btnMapChange) {
    this.rootView = rootView;
    this.btnMapLayer = btnMapLayer;
    this.btnMapChange = btnMapChange;
    // btnMapType and btnMapChange hold the same ImageView reference, so a listener or image set
    // through one field is seen through the other.
    this.btnMapType = btnMapChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root, not parent, reaches bind; parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.layout_map_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayoutMapButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMapLayer;
      ImageView btnMapLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnMapLayer == null) {
        break missingId;
      }

      id = R.id.btnMapChange;
      ImageView btnMapChange = ViewBindings.findChildViewById(rootView, id);
      if (btnMapChange == null) {
        break missingId;
      }

      // Only two ids are looked up; btnMapType needs no lookup of its own because the constructor
      // copies btnMapChange into it.
      return new LayoutMapButtonsBinding((LinearLayout) rootView, btnMapLayer, btnMapChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
