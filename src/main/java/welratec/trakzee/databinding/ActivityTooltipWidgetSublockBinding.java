/*
 * Binds the activity_tooltip_widget_sublock layout, a LinearLayout root with the back image view,
 * the tvLable text view and the rvSubLock RecyclerView. inflate produces the view tree, and bind
 * resolves the three children and is the only route to the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityTooltipWidgetSublockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final RecyclerView rvSubLock;

  private ActivityTooltipWidgetSublockBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView tvLable, @NonNull RecyclerView rvSubLock) {
    this.rootView = rootView;
    this.back = back;
    this.tvLable = tvLable;
    this.rvSubLock = rvSubLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipWidgetSublockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipWidgetSublockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the branch below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tooltip_widget_sublock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityTooltipWidgetSublockBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id set to that view's id. With tvLable missing, back
    // resolves and the exception names tvLable.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tvLable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.rvSubLock;
      RecyclerView rvSubLock = ViewBindings.findChildViewById(rootView, id);
      if (rvSubLock == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless rootView is a LinearLayout.
      return new ActivityTooltipWidgetSublockBinding((LinearLayout) rootView, back, tvLable, rvSubLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
