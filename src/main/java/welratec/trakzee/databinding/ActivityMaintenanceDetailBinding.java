/*
 * Binds the maintenance-detail layout: two Spinners, a due-date EditText, a save Button and a
 * history ListView under a LinearLayout root. bind resolves the five children in a fixed order.
 * The first one not found stops the search, and its id becomes the resource name in a thrown
 * NullPointerException, so a returned binding always has all five fields set. The inflate
 * overloads only create the root, optionally attach it, and leave the rest to bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityMaintenanceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spVehicle;

  @NonNull
  public final Spinner spType;

  @NonNull
  public final EditText etDueDate;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ListView lvHistory;

  private ActivityMaintenanceDetailBinding(@NonNull LinearLayout rootView, @NonNull Spinner spVehicle, @NonNull Spinner spType, @NonNull EditText etDueDate, @NonNull Button btnSave, @NonNull ListView lvHistory) {
    this.rootView = rootView;
    this.spVehicle = spVehicle;
    this.spType = spType;
    this.etDueDate = etDueDate;
    this.btnSave = btnSave;
    this.lvHistory = lvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps the parent's layout params while
    // letting the caller choose whether to attach. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_maintenance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityMaintenanceDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order is spVehicle, spType, etDueDate, btnSave, lvHistory. With both spType and
      // lvHistory absent, the break happens at spType, and only that id is reported.
      id = R.id.spVehicle;
      Spinner spVehicle = ViewBindings.findChildViewById(rootView, id);
      if (spVehicle == null) {
        break missingId;
      }

      id = R.id.spType;
      Spinner spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.etDueDate;
      EditText etDueDate = ViewBindings.findChildViewById(rootView, id);
      if (etDueDate == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.lvHistory;
      ListView lvHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvHistory == null) {
        break missingId;
      }

      return new ActivityMaintenanceDetailBinding((LinearLayout) rootView, spVehicle, spType, etDueDate, btnSave, lvHistory);
    }
    // The message is the literal prefix followed by the name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
