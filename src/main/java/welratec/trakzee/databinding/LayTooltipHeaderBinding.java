/*
 * Binds the tooltip-header layout, a LinearLayout root with a single ImageView child, reached
 * through inflate or bind.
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

public final class LayTooltipHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only bound child; bind fills it from the view with R.id.OY.
   */
  @NonNull
  public final ImageView btnCustomize;

  private LayTooltipHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCustomize) {
    this.rootView = rootView;
    this.btnCustomize = btnCustomize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; the addView below attaches it only when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_tooltip_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayTooltipHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure message names this id.
      id = R.id.OY;
      ImageView btnCustomize = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomize == null) {
        break missingId;
      }

      // Casting to LinearLayout sets the required root type; another type throws a
      // ClassCastException here.
      return new LayTooltipHeaderBinding((LinearLayout) rootView, btnCustomize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
