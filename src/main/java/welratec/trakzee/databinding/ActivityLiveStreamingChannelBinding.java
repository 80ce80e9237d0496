/*
 * Binds the live-streaming channel layout: a LinearLayout root with a RecyclerView of channels and
 * an included no-data layout. bind resolves the list, then finds the include's root view by id and
 * builds a LayNoDataBinding from it. The views inside the include are reached through lytNoData
 * rather than as fields here.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityLiveStreamingChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChannelList;

  @NonNull
  public final LayNoDataBinding lytNoData;

  private ActivityLiveStreamingChannelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvChannelList, @NonNull LayNoDataBinding lytNoData) {
    this.rootView = rootView;
    this.rvChannelList = rvChannelList;
    this.lytNoData = lytNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveStreamingChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveStreamingChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_streaming_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityLiveStreamingChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvChannelList;
      RecyclerView rvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelList == null) {
        break missingId;
      }

      id = R.id.lytNoData;
      // The include is fetched as a plain View; its typed binding is created just below from this
      // view.
      View lytNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (lytNoDataView == null) {
        break missingId;
      }
      // Any exception thrown inside LayNoDataBinding.bind propagates from here unchanged; it does
      // not pass through the missingId message.
      LayNoDataBinding lytNoData = LayNoDataBinding.bind(lytNoDataView);

      return new ActivityLiveStreamingChannelBinding((LinearLayout) rootView, rvChannelList, lytNoData);
    }
    // id holds either the list id or the include id, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
