/*
 * Binds the cloud-download header layout, whose root is a CardView holding four TextViews, to
 * typed fields. inflate inflates it and calls bind, which finds tvPlateNo, tvRequest, tvStatus and
 * tvDownload in that order and throws on the first one missing; the private constructor stores
 * them. getRoot returns the CardView, so callers can set card properties without a cast.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class LayoutCloudDownloadHeaderBinding implements ViewBinding {
  /**
   * Typed as CardView to match the cast in bind; getRoot returns this field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvDownload;

  private LayoutCloudDownloadHeaderBinding(@NonNull CardView rootView, @NonNull TextView tvPlateNo, @NonNull TextView tvRequest, @NonNull TextView tvStatus, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.tvPlateNo = tvPlateNo;
    this.tvRequest = tvRequest;
    this.tvStatus = tvStatus;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCloudDownloadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCloudDownloadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the card itself rather than the
    // parent; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.layout_cloud_download_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayoutCloudDownloadHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block goes straight to the throw, with id still holding the last id
    // tried.
    missingId: {
      // Order matters for reporting: if tvPlateNo and tvDownload are both missing, only tvPlateNo
      // is named.
      id = R.id.tvPlateNo;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvRequest;
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The root passed to bind must be a CardView; any other type throws a ClassCastException
      // here.
      return new LayoutCloudDownloadHeaderBinding((CardView) rootView, tvPlateNo, tvRequest, tvStatus, tvDownload);
    }
    // Produces the missing view's package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
