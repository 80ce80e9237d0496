/*
 * Binds the activity_trailer_tooltip_widget_detail_v2 layout, a LinearLayout root with thirteen
 * required children: four image views, five text views, two LinearLayout headers and two
 * RecyclerViews. The header, toggle image and list views come in two parallel sets, named after
 * widget and after document. Either inflate overload passes the inflated root to bind, which
 * resolves all thirteen children in declaration order and is the only caller of the private
 * constructor, so no field is ever null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class ActivityTrailerTooltipWidgetDetailV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBack is an ImageView, so the layout view with this id must be one. Otherwise the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * widgetHeader and documentHeader are LinearLayout fields, so both ids must resolve to
   * LinearLayout views.
   */
  @NonNull
  public final LinearLayout widgetHeader;

  @NonNull
  public final ImageView ivWidgetToggle;

  @NonNull
  public final TextView tvItemDescription;

  @NonNull
  public final RecyclerView rvSubWidgetData;

  @NonNull
  public final LinearLayout documentHeader;

  @NonNull
  public final ImageView ivDocumentToggle;

  @NonNull
  public final TextView tvDocumentNoData;

  @NonNull
  public final RecyclerView rvDocument;

  private ActivityTrailerTooltipWidgetDetailV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView ivImage, @NonNull TextView tvLabel, @NonNull TextView tvDescription, @NonNull TextView tvSubTitle, @NonNull LinearLayout widgetHeader, @NonNull ImageView ivWidgetToggle, @NonNull TextView tvItemDescription, @NonNull RecyclerView rvSubWidgetData, @NonNull LinearLayout documentHeader, @NonNull ImageView ivDocumentToggle, @NonNull TextView tvDocumentNoData, @NonNull RecyclerView rvDocument) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivImage = ivImage;
    this.tvLabel = tvLabel;
    this.tvDescription = tvDescription;
    this.tvSubTitle = tvSubTitle;
    this.widgetHeader = widgetHeader;
    this.ivWidgetToggle = ivWidgetToggle;
    this.tvItemDescription = tvItemDescription;
    this.rvSubWidgetData = rvSubWidgetData;
    this.documentHeader = documentHeader;
    this.ivDocumentToggle = ivDocumentToggle;
    this.tvDocumentNoData = tvDocumentNoData;
    this.rvDocument = rvDocument;
  }

  /**
   * Returns the LinearLayout that bind received; this is the view to attach or set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrailerTooltipWidgetDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent inflates the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrailerTooltipWidgetDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches; only the branch below does. It throws a NullPointerException when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_trailer_tooltip_widget_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityTrailerTooltipWidgetDetailV2Binding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups share one exit: id is reassigned before each search, so the break
    // carries the first missing view's id. For example, if documentHeader and rvDocument are
    // missing, the first nine views resolve, the break happens at documentHeader, and the last
    // three lookups never run.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      LinearLayout widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      id = R.id.ivWidgetToggle;
      ImageView ivWidgetToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetToggle == null) {
        break missingId;
      }

      id = R.id.tvItemDescription;
      TextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescription == null) {
        break missingId;
      }

      id = R.id.rvSubWidgetData;
      RecyclerView rvSubWidgetData = ViewBindings.findChildViewById(rootView, id);
      if (rvSubWidgetData == null) {
        break missingId;
      }

      id = R.id.documentHeader;
      LinearLayout documentHeader = ViewBindings.findChildViewById(rootView, id);
      if (documentHeader == null) {
        break missingId;
      }

      id = R.id.ivDocumentToggle;
      ImageView ivDocumentToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentToggle == null) {
        break missingId;
      }

      id = R.id.tvDocumentNoData;
      TextView tvDocumentNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentNoData == null) {
        break missingId;
      }

      id = R.id.rvDocument;
      RecyclerView rvDocument = ViewBindings.findChildViewById(rootView, id);
      if (rvDocument == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order. Many share a type, such as the five
      // text views, so a swap would compile yet bind the wrong views.
      return new ActivityTrailerTooltipWidgetDetailV2Binding((LinearLayout) rootView, btnBack, ivImage, tvLabel, tvDescription, tvSubTitle, widgetHeader, ivWidgetToggle, tvItemDescription, rvSubWidgetData, documentHeader, ivDocumentToggle, tvDocumentNoData, rvDocument);
    }
    // getResourceName converts the numeric id to a package:id/entry string, and the exception
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
