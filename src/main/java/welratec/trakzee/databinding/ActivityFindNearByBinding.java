/*
 * Binds the find-nearby screen: a LinearLayout root holding a radius EditText, a vehicles button,
 * an addresses button and a RecyclerView. inflate builds the tree and passes it to bind, which
 * looks the four views up in that order. The first lookup that returns null ends the search, and
 * its id is named in the thrown NullPointerException; views after it are not checked.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityFindNearByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the EditText as found; bind neither reads nor checks its text.
   */
  @NonNull
  public final EditText etRadius;

  @NonNull
  public final Button btnVehicles;

  @NonNull
  public final Button btnAddresses;

  @NonNull
  public final RecyclerView rvNearBy;

  private ActivityFindNearByBinding(@NonNull LinearLayout rootView, @NonNull EditText etRadius, @NonNull Button btnVehicles, @NonNull Button btnAddresses, @NonNull RecyclerView rvNearBy) {
    this.rootView = rootView;
    this.etRadius = etRadius;
    this.btnVehicles = btnVehicles;
    this.btnAddresses = btnAddresses;
    this.rvNearBy = rvNearBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindNearByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is a separate addView
    // step below.
    View root = inflater.inflate(R.layout.activity_find_near_by, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityFindNearByBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etRadius;
      // id is assigned before each lookup so that after a break it names the view that was
      // missing.
      EditText etRadius = ViewBindings.findChildViewById(rootView, id);
      if (etRadius == null) {
        break missingId;
      }

      id = R.id.btnVehicles;
      // The two buttons share a type, so only their ids tell them apart; each id must match the
      // button meant for that field.
      Button btnVehicles = ViewBindings.findChildViewById(rootView, id);
      if (btnVehicles == null) {
        break missingId;
      }

      id = R.id.btnAddresses;
      Button btnAddresses = ViewBindings.findChildViewById(rootView, id);
      if (btnAddresses == null) {
        break missingId;
      }

      id = R.id.rvNearBy;
      RecyclerView rvNearBy = ViewBindings.findChildViewById(rootView, id);
      if (rvNearBy == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; btnVehicles and btnAddresses have the same type,
      // so swapping them would still compile but give each field the other button.
      return new ActivityFindNearByBinding((LinearLayout) rootView, etRadius, btnVehicles, btnAddresses, rvNearBy);
    }
    // Reached only through a break; for example, if etRadius and btnVehicles were found but
    // btnAddresses was not, id is R.id.btnAddresses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
