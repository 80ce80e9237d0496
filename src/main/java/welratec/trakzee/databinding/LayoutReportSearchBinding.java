/*
 * Binds the layout_report_search resource, a LinearLayout root with the layOption LinearLayout and
 * a searchView of the project's MySearchView type. inflate builds the tree and forwards it to
 * bind, which resolves both ids in that order and either returns a binding with both set or throws
 * naming the first missing one.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import welratec.trakzee.widget.MySearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class LayoutReportSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layOption;

  @NonNull
  public final MySearchView searchView;

  private LayoutReportSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layOption, @NonNull MySearchView searchView) {
    this.rootView = rootView;
    this.layOption = layOption;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is what bind receives; parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.layout_report_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayoutReportSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layOption;
      LinearLayout layOption = ViewBindings.findChildViewById(rootView, id);
      if (layOption == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The view under R.id.searchView must be a MySearchView; a view of another class would throw
      // ClassCastException on this assignment.
      MySearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, the type getRoot returns.
      return new LayoutReportSearchBinding((LinearLayout) rootView, layOption, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
