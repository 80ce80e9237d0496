/*
 * Holds typed references to the views of the activity_send_command_history_ais140 layout: a
 * LinearLayout root and a FrameLayout child with id fragment_container. bind finds that child and
 * throws if it is absent; the inflate overloads inflate the layout and then delegate to bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivitySendCommandHistoryAis140Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivitySendCommandHistoryAis140Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendCommandHistoryAis140Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendCommandHistoryAis140Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the block below adds it when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_send_command_history_ais140, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivitySendCommandHistoryAis140Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The snake_case resource id fragment_container is exposed as the field fragmentContainer.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root here is a LinearLayout, unlike the FrameLayout root of the report layout that has
      // a child with the same id; a root of another type throws ClassCastException.
      return new ActivitySendCommandHistoryAis140Binding((LinearLayout) rootView, fragmentContainer);
    }
    // Names the missing fragment_container id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
