/*
 * Binds the activity_tooltip_widget_fuel_sensor layout, a LinearLayout root with an image view, a
 * title text view and a RecyclerView. inflate creates the view tree and passes its root to bind,
 * which finds the three views in order and builds the instance through the private constructor.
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

public final class ActivityTooltipWidgetFuelSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvFuelSensor;

  private ActivityTooltipWidgetFuelSensorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull RecyclerView rvFuelSensor) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.rvFuelSensor = rvFuelSensor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipWidgetFuelSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipWidgetFuelSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. Attaching
    // is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tooltip_widget_fuel_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityTooltipWidgetFuelSensorBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break exits with id naming that view. If only rvFuelSensor is missing,
    // the first two lookups pass and the exception names rvFuelSensor.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rvFuelSensor;
      RecyclerView rvFuelSensor = ViewBindings.findChildViewById(rootView, id);
      if (rvFuelSensor == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other type throws a
      // ClassCastException.
      return new ActivityTooltipWidgetFuelSensorBinding((LinearLayout) rootView, ivBack, tvTitle, rvFuelSensor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
