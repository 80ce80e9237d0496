/*
 * Holds typed references to the ten views of the activity_tooltip_document_detail layout under a
 * LinearLayout root, including a LinearLayout container and a RecyclerView. inflate creates the
 * tree and passes its root to bind, which resolves each id in the same order as the fields and
 * only then calls the private constructor. A single absent view makes bind throw instead of
 * returning a partial binding. getRoot returns the LinearLayout for attaching to a window or
 * parent.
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

public final class ActivityTooltipDocumentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * This btnRefresh is an ImageView, while the single-vehicle binding's btnRefresh is a
   * LinearLayout, so code shared between the two screens cannot treat the fields as one type.
   */
  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final TextView txtCategoryValue;

  @NonNull
  public final TextView txtUnitCode;

  @NonNull
  public final LinearLayout tooltipCardDocumentContainer;

  @NonNull
  public final ImageView imgArrowDocument;

  @NonNull
  public final TextView tvDocumentNoData;

  @NonNull
  public final RecyclerView rvSection;

  /**
   * Private and called only from bind, once all ten views have been found.
   */
  private ActivityTooltipDocumentDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnRefresh, @NonNull ImageView ivCategoryIcon, @NonNull TextView txtCategoryName, @NonNull TextView txtCategoryValue, @NonNull TextView txtUnitCode, @NonNull LinearLayout tooltipCardDocumentContainer, @NonNull ImageView imgArrowDocument, @NonNull TextView tvDocumentNoData, @NonNull RecyclerView rvSection) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.ivCategoryIcon = ivCategoryIcon;
    this.txtCategoryName = txtCategoryName;
    this.txtCategoryValue = txtCategoryValue;
    this.txtUnitCode = txtUnitCode;
    this.tooltipCardDocumentContainer = tooltipCardDocumentContainer;
    this.imgArrowDocument = imgArrowDocument;
    this.tvDocumentNoData = tvDocumentNoData;
    this.rvSection = rvSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater for layout params only; the root is added to it through
   * addView, and only when attachToParent is true.
   */
  @NonNull
  public static ActivityTooltipDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tooltip_document_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static ActivityTooltipDocumentDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.ivCategoryIcon;
      ImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.txtCategoryName;
      TextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      id = R.id.txtCategoryValue;
      TextView txtCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryValue == null) {
        break missingId;
      }

      id = R.id.txtUnitCode;
      TextView txtUnitCode = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitCode == null) {
        break missingId;
      }

      // The lookup is generic and the result is cast on assignment, so an element of another type
      // with this id fails with a ClassCastException rather than the missing-view message.
      id = R.id.tooltipCardDocumentContainer;
      LinearLayout tooltipCardDocumentContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCardDocumentContainer == null) {
        break missingId;
      }

      id = R.id.imgArrowDocument;
      ImageView imgArrowDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDocument == null) {
        break missingId;
      }

      id = R.id.tvDocumentNoData;
      TextView tvDocumentNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentNoData == null) {
        break missingId;
      }

      id = R.id.rvSection;
      RecyclerView rvSection = ViewBindings.findChildViewById(rootView, id);
      if (rvSection == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityTooltipDocumentDetailBinding((LinearLayout) rootView, btnBack, btnRefresh, ivCategoryIcon, txtCategoryName, txtCategoryValue, txtUnitCode, tooltipCardDocumentContainer, imgArrowDocument, tvDocumentNoData, rvSection);
    }
    // If only rvSection is absent, nine lookups pass, id ends as rvSection, and the thrown message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
