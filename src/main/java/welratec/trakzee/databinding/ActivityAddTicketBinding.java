/*
 * Holds the six views of the activity_add_ticket layout under a linear layout root: three
 * ValueEditText fields for email, ticket name and description, an attachment button, a recycler
 * view for attachments and a submit button. inflate builds the layout and passes its root to bind,
 * which looks the views up by id in that order and returns a binding with all six, or throws for
 * the first one absent.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;
import welratec.trakzee.widget.ValueEditText;

public final class ActivityAddTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ValueEditText etEmail;

  @NonNull
  public final ValueEditText etTicketName;

  @NonNull
  public final ValueEditText etDescription;

  @NonNull
  public final Button btnAttachment;

  @NonNull
  public final RecyclerView rvAttachment;

  @NonNull
  public final Button btnSubmit;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityAddTicketBinding(@NonNull LinearLayout rootView, @NonNull ValueEditText etEmail, @NonNull ValueEditText etTicketName, @NonNull ValueEditText etDescription, @NonNull Button btnAttachment, @NonNull RecyclerView rvAttachment, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etTicketName = etTicketName;
    this.etDescription = etDescription;
    this.btnAttachment = btnAttachment;
    this.rvAttachment = rvAttachment;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root and not the parent; the parent
    // still supplies layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_add_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityAddTicketBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found; lookups after
    // it are skipped.
    int id;
    missingId: {
      id = R.id.etEmail;
      // The generic lookup is cast to the variable's type, so a view with this id that is not a
      // ValueEditText throws ClassCastException here rather than the missing-view exception.
      ValueEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etTicketName;
      ValueEditText etTicketName = ViewBindings.findChildViewById(rootView, id);
      if (etTicketName == null) {
        break missingId;
      }

      id = R.id.etDescription;
      ValueEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.btnAttachment;
      Button btnAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachment == null) {
        break missingId;
      }

      id = R.id.rvAttachment;
      RecyclerView rvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachment == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new ActivityAddTicketBinding((LinearLayout) rootView, etEmail, etTicketName, etDescription, btnAttachment, rvAttachment, btnSubmit);
    }
    // getResourceName turns the failing id into its full resource name, with package, type and
    // entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
