/*
 * Binds the activity_vehicle_deactivation_detail layout, a LinearLayout root holding two Spinners,
 * an EditText and a Button. inflate builds the view tree and passes its root to bind, which finds
 * the four children in order and is the only caller of the private constructor, so each field
 * refers to a view of that one tree.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityVehicleDeactivationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spVehicle;

  @NonNull
  public final Spinner spReason;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final Button btnSave;

  private ActivityVehicleDeactivationDetailBinding(@NonNull LinearLayout rootView, @NonNull Spinner spVehicle, @NonNull Spinner spReason, @NonNull EditText etDate, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.spVehicle = spVehicle;
    this.spReason = spReason;
    this.etDate = etDate;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleDeactivationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleDeactivationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is the layout root. Attaching is left to addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vehicle_deactivation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityVehicleDeactivationDetailBinding bind(@NonNull View rootView) {
    int id;
    // The break exits with id set to the first view not found. With btnSave missing, the two
    // Spinners and etDate resolve and the exception names btnSave.
    missingId: {
      id = R.id.spVehicle;
      Spinner spVehicle = ViewBindings.findChildViewById(rootView, id);
      if (spVehicle == null) {
        break missingId;
      }

      id = R.id.spReason;
      Spinner spReason = ViewBindings.findChildViewById(rootView, id);
      if (spReason == null) {
        break missingId;
      }

      id = R.id.etDate;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless rootView is a LinearLayout.
      return new ActivityVehicleDeactivationDetailBinding((LinearLayout) rootView, spVehicle, spReason, etDate, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
