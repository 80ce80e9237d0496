/*
 * Binds the activity_tooltip_widget_fuel_sensor_v2 layout, a LinearLayout root with nine required
 * children: two image views, four text views, two RecyclerViews and btnToggle, which is a
 * LinearLayout. Both inflate overloads lead into bind, which resolves the children in declaration
 * order and is the only caller of the private constructor, so an instance never has a null field.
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

public final class ActivityTooltipWidgetFuelSensorV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * btnToggle is typed as LinearLayout, so the view with that id must be a LinearLayout or a
   * subclass. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout btnToggle;

  @NonNull
  public final ImageView ivExpandCollapse;

  @NonNull
  public final TextView tvItemDescription;

  @NonNull
  public final RecyclerView rvSummary;

  private ActivityTooltipWidgetFuelSensorV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull RecyclerView rvDetail, @NonNull TextView tvSubTitle, @NonNull LinearLayout btnToggle, @NonNull ImageView ivExpandCollapse, @NonNull TextView tvItemDescription, @NonNull RecyclerView rvSummary) {
    this.rootView = rootView;
    this.back = back;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.rvDetail = rvDetail;
    this.tvSubTitle = tvSubTitle;
    this.btnToggle = btnToggle;
    this.ivExpandCollapse = ivExpandCollapse;
    this.tvItemDescription = tvItemDescription;
    this.rvSummary = rvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipWidgetFuelSensorV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipWidgetFuelSensorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches the root; the branch below does. A null parent with
    // attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_tooltip_widget_fuel_sensor_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityTooltipWidgetFuelSensorV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so breaking out carries the first missing id to
    // the message. For example, if rvDetail and rvSummary are both missing, back, tvTitle and
    // tvDescription resolve, the break happens at rvDetail, and rvSummary is never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.rvDetail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.btnToggle;
      LinearLayout btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.ivExpandCollapse;
      ImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tvItemDescription;
      TextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescription == null) {
        break missingId;
      }

      id = R.id.rvSummary;
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type, so a reordering
      // would still compile but bind the wrong views.
      return new ActivityTooltipWidgetFuelSensorV2Binding((LinearLayout) rootView, back, tvTitle, tvDescription, rvDetail, tvSubTitle, btnToggle, ivExpandCollapse, tvItemDescription, rvSummary);
    }
    // getResourceName turns the id into a package:id/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
