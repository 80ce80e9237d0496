/*
 * Holds typed references to the views of the activity_ragscore_detail layout: a FrameLayout root
 * and one RecyclerView. The inflate overloads inflate the layout and hand the result to bind,
 * which checks that the RecyclerView is present before building the binding.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityRagscoreDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRagScoreDetail;

  private ActivityRagscoreDetailBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvRagScoreDetail) {
    this.rootView = rootView;
    this.rvRagScoreDetail = rvRagScoreDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRagscoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRagscoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that parent only supplies layout parameters; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_ragscore_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityRagscoreDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvRagScoreDetail;
      RecyclerView rvRagScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvRagScoreDetail == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a root view of another type throws
      // ClassCastException here.
      return new ActivityRagscoreDetailBinding((FrameLayout) rootView, rvRagScoreDetail);
    }
    // The name comes from the id that was last looked up, so the message names the RecyclerView's
    // resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
