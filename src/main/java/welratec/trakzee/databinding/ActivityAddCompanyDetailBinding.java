/*
 * Holds the four views of the activity_add_company_detail layout under a linear layout root: a
 * name field, a country spinner, a state spinner and a save button. inflate builds the layout and
 * passes its root to bind, which looks the views up by id in that order and either returns a
 * binding with all four or throws for the first one absent.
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

public final class ActivityAddCompanyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final Spinner spCountry;

  @NonNull
  public final Spinner spState;

  @NonNull
  public final Button btnSave;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityAddCompanyDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull Spinner spCountry, @NonNull Spinner spState, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.etName = etName;
    this.spCountry = spCountry;
    this.spState = spState;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root; the parent still supplies
    // layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_add_company_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityAddCompanyDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found; later views
    // are then not looked up.
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.spCountry;
      Spinner spCountry = ViewBindings.findChildViewById(rootView, id);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.spState;
      Spinner spState = ViewBindings.findChildViewById(rootView, id);
      if (spState == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new ActivityAddCompanyDetailBinding((LinearLayout) rootView, etName, spCountry, spState, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
