/*
 * Binds the lay_helpers_collectors_dialog layout, a LinearLayout root with an ImageView, a
 * TextView and a RecyclerView, to public fields. inflate builds the tree and passes it to bind,
 * which finds the three children by id and throws for the first missing one. The RecyclerView is
 * returned as found, with no adapter or layout manager set here.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class LayHelpersCollectorsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; only bind constructs it, after all three lookups succeed.
   */
  private LayHelpersCollectorsDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView txtDialogTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.txtDialogTitle = txtDialogTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayHelpersCollectorsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, parentless inflation, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayHelpersCollectorsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that bind gets this layout's root, not the parent. The if attaches
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_helpers_collectors_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayHelpersCollectorsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // closeButton is looked up first, so a layout missing every child reports
      // welratec.trakzee:id/closeButton.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayHelpersCollectorsDialogBinding((LinearLayout) rootView, closeButton, txtDialogTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
