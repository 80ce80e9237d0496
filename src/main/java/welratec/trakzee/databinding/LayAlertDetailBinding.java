/*
 * Binds the lay_alert_detail layout, a LinearLayout root with five TextViews and one ImageView, to
 * public final fields. inflate builds the tree and hands it to bind. bind looks up tvLocation,
 * tvDateTime, tvSpeed, tvDuration, tvComment and ivAlertIcon in that order and builds the object
 * only when all six exist. A missing view ends in a NullPointerException that names it.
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

public final class LayAlertDetailBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to LinearLayout; another root type throws ClassCastException
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final ImageView ivAlertIcon;

  /**
   * Private; bind is the only caller and passes the six views in the same order it looked them up.
   */
  private LayAlertDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLocation, @NonNull TextView tvDateTime, @NonNull TextView tvSpeed, @NonNull TextView tvDuration, @NonNull TextView tvComment, @NonNull ImageView ivAlertIcon) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
    this.tvDateTime = tvDateTime;
    this.tvSpeed = tvSpeed;
    this.tvDuration = tvDuration;
    this.tvComment = tvComment;
    this.ivAlertIcon = ivAlertIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAlertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is detached, and without a parent the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning this layout's root rather than the parent, which
    // bind needs. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_alert_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayAlertDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // ivAlertIcon is found last, so a layout missing only it still runs the five TextView
      // lookups first.
      id = R.id.ivAlertIcon;
      ImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      return new LayAlertDetailBinding((LinearLayout) rootView, tvLocation, tvDateTime, tvSpeed, tvDuration, tvComment, ivAlertIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
