/*
 * Binds the battery usage screen: a LinearLayout root holding a label, a RecyclerView, a date
 * button and a BatteryUsageChart from the app's own widget package. inflate builds the tree and
 * passes it to bind, which looks up the four views in order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;
import welratec.trakzee.widget.reportchart.BatteryUsageChart;

public final class ActivityBatteryUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final RecyclerView rvHealth;

  @NonNull
  public final Button btnDate;

  /**
   * Typed as the app's BatteryUsageChart, so the layout's view with this id must be that class or
   * a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final BatteryUsageChart chartBattery;

  private ActivityBatteryUsageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel, @NonNull RecyclerView rvHealth, @NonNull Button btnDate, @NonNull BatteryUsageChart chartBattery) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.rvHealth = rvHealth;
    this.btnDate = btnDate;
    this.chartBattery = chartBattery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used only for layout parameters; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_battery_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached; attaching does not change what bind finds,
    // since it searches only below root.
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityBatteryUsageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.rvHealth;
      // Found by id anywhere below the root, since findChildViewById searches each child's whole
      // subtree, not only the direct children.
      RecyclerView rvHealth = ViewBindings.findChildViewById(rootView, id);
      if (rvHealth == null) {
        break missingId;
      }

      id = R.id.btnDate;
      Button btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.chartBattery;
      // The declared type decides the cast inside findChildViewById's generic return, so a view of
      // another class with this id throws here.
      BatteryUsageChart chartBattery = ViewBindings.findChildViewById(rootView, id);
      if (chartBattery == null) {
        break missingId;
      }

      return new ActivityBatteryUsageBinding((LinearLayout) rootView, tvLabel, rvHealth, btnDate, chartBattery);
    }
    // id holds the first id whose lookup returned null; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
