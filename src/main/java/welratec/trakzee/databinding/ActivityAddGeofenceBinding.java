/*
 * Holds the five views of the activity_add_geofence layout under a linear layout root: edit texts
 * for the name, address, point and radius, and a save button. inflate builds the layout and passes
 * its root to bind, which looks them up by id in that order and returns a binding with all five,
 * or throws for the first one absent.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityAddGeofenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etPoint;

  @NonNull
  public final EditText etRadius;

  @NonNull
  public final Button btnSave;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityAddGeofenceBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull EditText etAddress, @NonNull EditText etPoint, @NonNull EditText etRadius, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.etName = etName;
    this.etAddress = etAddress;
    this.etPoint = etPoint;
    this.etRadius = etRadius;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root rather than the parent, with the
    // parent still supplying layout params. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_add_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityAddGeofenceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found. For example,
    // if etPoint is absent, id holds R.id.etPoint and etRadius is never looked up.
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etPoint;
      EditText etPoint = ViewBindings.findChildViewById(rootView, id);
      if (etPoint == null) {
        break missingId;
      }

      id = R.id.etRadius;
      EditText etRadius = ViewBindings.findChildViewById(rootView, id);
      if (etRadius == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new ActivityAddGeofenceBinding((LinearLayout) rootView, etName, etAddress, etPoint, etRadius, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
