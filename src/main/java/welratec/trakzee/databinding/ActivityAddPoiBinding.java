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

/**
 * Holds the five views of the activity_add_poi layout under a linear layout root: a name field, a
 * type spinner, latitude and longitude fields and a save button. inflate builds the layout and
 * passes its root to bind, which looks them up by id in that order and returns a binding with all
 * five, or throws for the first one absent.
 */
public final class ActivityAddPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final Spinner spType;

  @NonNull
  public final EditText etLatitude;

  @NonNull
  public final EditText etLongitude;

  @NonNull
  public final Button btnSave;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityAddPoiBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull Spinner spType, @NonNull EditText etLatitude, @NonNull EditText etLongitude, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.etName = etName;
    this.spType = spType;
    this.etLatitude = etLatitude;
    this.etLongitude = etLongitude;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root, not the parent, while the
    // parent still supplies layout params. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_add_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityAddPoiBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found. For example,
    // if etLatitude is absent, id holds R.id.etLatitude and neither etLongitude nor btnSave is
    // looked up.
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.spType;
      Spinner spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.etLatitude;
      EditText etLatitude = ViewBindings.findChildViewById(rootView, id);
      if (etLatitude == null) {
        break missingId;
      }

      id = R.id.etLongitude;
      EditText etLongitude = ViewBindings.findChildViewById(rootView, id);
      if (etLongitude == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new ActivityAddPoiBinding((LinearLayout) rootView, etName, spType, etLatitude, etLongitude, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
