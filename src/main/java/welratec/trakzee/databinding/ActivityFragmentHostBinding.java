/*
 * Binds a layout whose FrameLayout root contains a second FrameLayout, fragmentContainer. inflate
 * builds the tree from the layout resource and passes it to bind, which finds the inner
 * FrameLayout and throws, naming the id, if it is absent.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityFragmentHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Distinct from rootView: it is found below the root, so it is always a descendant and never the
   * root itself.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityFragmentHostBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is a separate addView
    // step that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityFragmentHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      // The declared type decides the cast, so a view with this id that is not a FrameLayout
      // throws a ClassCastException here.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Both the root cast and the inner view must be FrameLayouts for this to succeed.
      return new ActivityFragmentHostBinding((FrameLayout) rootView, fragmentContainer);
    }
    // id can only be R.id.fragmentContainer here, the single id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
