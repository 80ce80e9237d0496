/*
 * Binds the full screen document view: a LinearLayout root holding a name TextView and an
 * ImageView. inflate builds the tree from the layout resource and passes it to bind, which looks
 * up both views in order and throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityFullScreenDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the ImageView as found; bind loads no image into it.
   */
  @NonNull
  public final ImageView ivDocument;

  private ActivityFullScreenDocumentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull ImageView ivDocument) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.ivDocument = ivDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is a separate addView
    // step that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_full_screen_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityFullScreenDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvName;
      // The name view is checked first, so if both views are absent the message names R.id.tvName.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ivDocument;
      // Reached only after tvName was found; a null here sends control to the throw with id set to
      // R.id.ivDocument.
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws a ClassCastException for any other root
      // type.
      return new ActivityFullScreenDocumentBinding((LinearLayout) rootView, tvName, ivDocument);
    }
    // getResourceName turns the stored numeric id into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
