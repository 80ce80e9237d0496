/*
 * Holds the five views of the activity_add_announcement layout under a linear layout root: a
 * subject field, a priority spinner, a list of receivers, a message field and a save button.
 * inflate builds the layout and passes its root to bind, which looks them up by id in that order
 * and either returns a binding with all of them or throws for the first one absent.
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

public final class ActivityAddAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final Spinner spPriority;

  @NonNull
  public final ListView lvReceivers;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final Button btnSave;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityAddAnnouncementBinding(@NonNull LinearLayout rootView, @NonNull EditText etSubject, @NonNull Spinner spPriority, @NonNull ListView lvReceivers, @NonNull EditText etMessage, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.etSubject = etSubject;
    this.spPriority = spPriority;
    this.lvReceivers = lvReceivers;
    this.etMessage = etMessage;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the returned view is the layout's root
    // and not the parent, while the parent still supplies layout params. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityAddAnnouncementBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.etSubject;
      EditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.spPriority;
      Spinner spPriority = ViewBindings.findChildViewById(rootView, id);
      if (spPriority == null) {
        break missingId;
      }

      id = R.id.lvReceivers;
      ListView lvReceivers = ViewBindings.findChildViewById(rootView, id);
      if (lvReceivers == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new ActivityAddAnnouncementBinding((LinearLayout) rootView, etSubject, spPriority, lvReceivers, etMessage, btnSave);
    }
    // getResourceName gives the full resource name, with package, type and entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
