/*
 * Typed view references for the activity_temporary_tracking_detail layout: the spinner spVehicle,
 * three EditText fields and a Button under a LinearLayout root. inflate creates the tree and hands
 * it to bind, which resolves the five ids in order. The binding is constructed only when all five
 * exist; otherwise bind throws, naming the first absent id.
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

public final class ActivityTemporaryTrackingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spVehicle;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final Button btnSave;

  /**
   * Private, so bind is the only way to get an instance, and every field is a view that bind
   * found.
   */
  private ActivityTemporaryTrackingDetailBinding(@NonNull LinearLayout rootView, @NonNull Spinner spVehicle, @NonNull EditText etFromDate, @NonNull EditText etToDate, @NonNull EditText etRemark, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.spVehicle = spVehicle;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.etRemark = etRemark;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemporaryTrackingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching lets the parent supply layout params; addView
   * then attaches the root only when asked.
   */
  @NonNull
  public static ActivityTemporaryTrackingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_temporary_tracking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityTemporaryTrackingDetailBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the message after the block can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.spVehicle;
      Spinner spVehicle = ViewBindings.findChildViewById(rootView, id);
      if (spVehicle == null) {
        break missingId;
      }

      id = R.id.etFromDate;
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etToDate;
      EditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityTemporaryTrackingDetailBinding((LinearLayout) rootView, spVehicle, etFromDate, etToDate, etRemark, btnSave);
    }
    // For example, if etRemark is absent, the first three lookups pass, id is left at etRemark,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
