/*
 * Binds the object-document dialog layout: a document-type Spinner; name, issue-date and
 * expiry-date EditTexts; and choose-file and save Buttons, all under a LinearLayout root. bind
 * looks the six views up one by one and builds the binding only when all are found. Otherwise it
 * throws with the resource name of the first missing id. Both inflate overloads produce the root
 * and then rely on bind for these checks.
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

public final class ActivityObjectDocumentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spDocumentType;

  @NonNull
  public final EditText etDocumentName;

  @NonNull
  public final EditText etIssueDate;

  @NonNull
  public final EditText etExpiryDate;

  @NonNull
  public final Button btnChooseFile;

  @NonNull
  public final Button btnSave;

  private ActivityObjectDocumentDialogBinding(@NonNull LinearLayout rootView, @NonNull Spinner spDocumentType, @NonNull EditText etDocumentName, @NonNull EditText etIssueDate, @NonNull EditText etExpiryDate, @NonNull Button btnChooseFile, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.spDocumentType = spDocumentType;
    this.etDocumentName = etDocumentName;
    this.etIssueDate = etIssueDate;
    this.etExpiryDate = etExpiryDate;
    this.btnChooseFile = btnChooseFile;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectDocumentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectDocumentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the caller's attachToParent choice alone decides whether
    // addView runs.
    View root = inflater.inflate(R.layout.activity_object_document_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityObjectDocumentDialogBinding bind(@NonNull View rootView) {
    // id is written before every lookup, so after a break it names exactly the view that was null.
    int id;
    missingId: {
      id = R.id.spDocumentType;
      Spinner spDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (spDocumentType == null) {
        break missingId;
      }

      id = R.id.etDocumentName;
      EditText etDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (etDocumentName == null) {
        break missingId;
      }

      // etIssueDate is checked before etExpiryDate; if both are missing, the message names the
      // issue-date id.
      id = R.id.etIssueDate;
      EditText etIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (etIssueDate == null) {
        break missingId;
      }

      id = R.id.etExpiryDate;
      EditText etExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (etExpiryDate == null) {
        break missingId;
      }

      id = R.id.btnChooseFile;
      Button btnChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFile == null) {
        break missingId;
      }

      // btnSave is the last check, so a missing save button is reported only when the five earlier
      // views all exist.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Every argument here is non-null; the only failure left is a ClassCastException from the
      // root cast.
      return new ActivityObjectDocumentDialogBinding((LinearLayout) rootView, spDocumentType, etDocumentName, etIssueDate, etExpiryDate, btnChooseFile, btnSave);
    }
    // A root without btnChooseFile breaks at that step, and the message ends in id/btnChooseFile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
