/*
 * Binds the item_email_attachment row, a LinearLayout root with a tvName label and an ivDelete
 * image. The inflate overloads produce the row and defer to bind, which resolves the two children
 * by id. A missing child raises NullPointerException with that child's resource name instead of
 * returning a partial holder.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ItemEmailAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Only an ImageView reference is kept; no click handling is set up on it here.
   */
  @NonNull
  public final ImageView ivDelete;

  private ItemEmailAttachmentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_email_attachment, parent, false);
    if (attachToParent) {
      // parent must be non-null here even though the parameter is marked Nullable; only the paths
      // with attachToParent false accept null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ItemEmailAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type.
      return new ItemEmailAttachmentBinding((LinearLayout) rootView, tvName, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
