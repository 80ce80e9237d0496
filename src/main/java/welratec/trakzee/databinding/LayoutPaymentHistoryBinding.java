/*
 * Binds the layout_payment_history resource, a CardView root with the tvEntityName, tvInvoice,
 * tvAmount and tvTotal TextViews. Callers get a binding either from inflate, which creates a
 * detached or attached tree and then calls bind, or from bind on a tree they already have; the
 * binding holds only final view references and no data of its own.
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

public final class LayoutPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvEntityName;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTotal;

  private LayoutPaymentHistoryBinding(@NonNull CardView rootView, @NonNull TextView tvEntityName, @NonNull TextView tvInvoice, @NonNull TextView tvAmount, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvEntityName = tvEntityName;
    this.tvInvoice = tvInvoice;
    this.tvAmount = tvAmount;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_payment_history, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so a null parent is accepted when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static LayoutPaymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order entity name, invoice, amount, total; id tracks the current one
      // for the error message.
      id = R.id.tvEntityName;
      TextView tvEntityName = ViewBindings.findChildViewById(rootView, id);
      if (tvEntityName == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed, matching the type getRoot returns.
      return new LayoutPaymentHistoryBinding((CardView) rootView, tvEntityName, tvInvoice, tvAmount, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
