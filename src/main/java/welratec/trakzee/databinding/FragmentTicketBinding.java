/*
 * Keeps typed handles to the views of the fragment_ticket layout: the LinearLayout root, the
 * btnAddTicket button and the lvTickets list. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each child by id and either returns a filled instance or throws.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.R;

public final class FragmentTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddTicket;

  @NonNull
  public final ListView lvTickets;

  private FragmentTicketBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTicket, @NonNull ListView lvTickets) {
    this.rootView = rootView;
    this.btnAddTicket = btnAddTicket;
    this.lvTickets = lvTickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater runs with attachToRoot false, so parent only supplies layout params. The view
    // is added just below, and only on request; a null parent with attachToParent true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds every view of the layout; throws, naming the id, when one is missing. */
  @NonNull
  public static FragmentTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the id being tried, so after a break the message names the first view not found,
      // e.g. lvTickets when only the button exists.
      id = R.id.btnAddTicket;
      Button btnAddTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTicket == null) {
        break missingId;
      }

      id = R.id.lvTickets;
      ListView lvTickets = ViewBindings.findChildViewById(rootView, id);
      if (lvTickets == null) {
        break missingId;
      }

      return new FragmentTicketBinding((LinearLayout) rootView, btnAddTicket, lvTickets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
