/*
 * Binds the layout_map_info resource, a LinearLayout root with four TextViews: txtLocation,
 * txtDuration, tvValue1 and tvSpeed. inflate builds the tree and forwards it to bind, which checks
 * those ids in that order and returns a fully populated binding or throws on the first one absent.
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

public final class LayoutMapInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Reached only from bind, after each view has been found, which is why every field can be
   * declared non-null.
   */
  private LayoutMapInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView txtLocation, @NonNull TextView txtDuration, @NonNull TextView tvValue1, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.txtLocation = txtLocation;
    this.txtDuration = txtDuration;
    this.tvValue1 = tvValue1;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, so the view returned is this layout's root, which is what
    // bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_map_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayoutMapInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      // A tree lacking both tvValue1 and tvSpeed reports only tvValue1, because the block is left
      // at the first failed lookup.
      id = R.id.tvValue1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutMapInfoBinding((LinearLayout) rootView, txtLocation, txtDuration, tvValue1, tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
