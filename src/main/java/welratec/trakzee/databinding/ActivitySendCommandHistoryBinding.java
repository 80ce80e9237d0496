/*
 * Holds typed references to the views of the activity_send_command_history layout: a LinearLayout
 * root with a Button and a RecyclerView. bind looks up the button first and then the list, and the
 * first one missing ends the lookup with an exception. Callers get a binding only when both views
 * exist.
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

public final class ActivitySendCommandHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dateButton;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySendCommandHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button dateButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dateButton = dateButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendCommandHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendCommandHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only contributes layout parameters; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_send_command_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivitySendCommandHistoryBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception names whichever view failed first.
    int id;
    missingId: {
      id = R.id.dateButton;
      Button dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      // Skipped when dateButton is missing, so with both views absent the message names
      // dateButton.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new ActivitySendCommandHistoryBinding((LinearLayout) rootView, dateButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
