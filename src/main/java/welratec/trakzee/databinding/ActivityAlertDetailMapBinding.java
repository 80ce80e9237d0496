/*
 * Holds typed references to the alert detail map screen: a LinearLayout root wrapping two included
 * layouts, each held by its own binding object. Callers either call inflate, which builds the view
 * tree and then hands it to bind, or call bind on a tree they already have. The constructor is
 * private, so bind is the only way to get an instance, and every field is final once it returns.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityAlertDetailMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayAlertDetailBinding layAlertDetail;

  @NonNull
  public final LayoutMapButtonsBinding layMapButtons;

  private ActivityAlertDetailMapBinding(@NonNull LinearLayout rootView, @NonNull LayAlertDetailBinding layAlertDetail, @NonNull LayoutMapButtonsBinding layMapButtons) {
    this.rootView = rootView;
    this.layAlertDetail = layAlertDetail;
    this.layMapButtons = layMapButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching is done by
    // hand below, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.activity_alert_detail_map, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityAlertDetailMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layAlertDetail;
      // id is set before each lookup, so after a break it still holds the id that was not found
      // and the message below names it.
      View layAlertDetailView = ViewBindings.findChildViewById(rootView, id);
      if (layAlertDetailView == null) {
        break missingId;
      }
      // The included layout's own bind checks its inner views and may throw for one of them before
      // layMapButtons is looked up.
      LayAlertDetailBinding layAlertDetail = LayAlertDetailBinding.bind(layAlertDetailView);

      id = R.id.layMapButtons;
      View layMapButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (layMapButtonsView == null) {
        break missingId;
      }
      LayoutMapButtonsBinding layMapButtons = LayoutMapButtonsBinding.bind(layMapButtonsView);

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityAlertDetailMapBinding((LinearLayout) rootView, layAlertDetail, layMapButtons);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
