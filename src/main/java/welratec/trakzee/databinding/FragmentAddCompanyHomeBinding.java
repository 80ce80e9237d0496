/*
 * Wraps the add-company home fragment layout, whose FrameLayout root has no child views bound by
 * id. Both inflate overloads end in bind, which only casts the root, so the holder exposes nothing
 * beyond getRoot.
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

public final class FragmentAddCompanyHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAddCompanyHomeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCompanyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCompanyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root even when a parent is given;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_company_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static FragmentAddCompanyHomeBinding bind(@NonNull View rootView) {
    // Nothing is looked up, so no missing-view exception can arise here; the only failure is
    // ClassCastException when the root is not a FrameLayout.
    return new FragmentAddCompanyHomeBinding((FrameLayout) rootView);
  }
}
