/*
 * Wraps the activity_adasdetail_map layout, a linear layout whose one child of note is the
 * included event info block. bind finds that block's view by id, hands it to
 * LayoutEventInfoBinding.bind and keeps the nested binding, so screens reach the inner views
 * through layoutEventInfo.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityAdasdetailMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutEventInfoBinding layoutEventInfo;

  private ActivityAdasdetailMapBinding(@NonNull LinearLayout rootView, @NonNull LayoutEventInfoBinding layoutEventInfo) {
    this.rootView = rootView;
    this.layoutEventInfo = layoutEventInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdasdetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdasdetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_adasdetail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityAdasdetailMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutEventInfo;
      View layoutEventInfoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventInfoView == null) {
        break missingId;
      }
      // Only runs once the included view is found; a failure inside the nested bind surfaces from
      // there and not through the message below.
      LayoutEventInfoBinding layoutEventInfo = LayoutEventInfoBinding.bind(layoutEventInfoView);

      // The layout's root must be a LinearLayout, or this cast throws.
      return new ActivityAdasdetailMapBinding((LinearLayout) rootView, layoutEventInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
