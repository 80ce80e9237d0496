/*
 * Holds typed references to the views of the activity_share_location layout: a LinearLayout root
 * with two TextViews, an EditText and a Button. bind finds them in declaration order and stops at
 * the first one missing, throwing an exception that names its id. Both inflate overloads create
 * the view tree and then delegate to bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityShareLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final EditText etHours;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final TextView tvLink;

  private ActivityShareLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLocation, @NonNull EditText etHours, @NonNull Button btnShare, @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
    this.etHours = etHours;
    this.btnShare = btnShare;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent's layout parameters here; attaching is done separately below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityShareLocationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception can name the view that failed.
    int id;
    missingId: {
      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only after tvLocation was found; each later lookup likewise depends on all earlier
      // ones succeeding.
      id = R.id.etHours;
      EditText etHours = ViewBindings.findChildViewById(rootView, id);
      if (etHours == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a root of another type throws ClassCastException.
      return new ActivityShareLocationBinding((LinearLayout) rootView, tvLocation, etHours, btnShare, tvLink);
    }
    // For example, if only tvLink is missing, the first three lookups pass and the message ends
    // with a name of the form package:id/tvLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
