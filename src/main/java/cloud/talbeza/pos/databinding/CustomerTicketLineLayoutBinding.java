/*
 * Binds one customer ticket summary row in the ticket list: PosText views for date, item count,
 * state and total inside a LinearLayout root. The root is also exposed as customerTicketSelect.
 * inflate creates the row and delegates to bind. bind resolves the four texts in order and throws
 * on the first one absent, so a returned holder has every field set.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosText;

public final class CustomerTicketLineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText customerTicketDate;

  @NonNull
  public final PosText customerTicketItems;

  /**
   * Refers to the root view itself, not a separate child. bind assigns it from rootView, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout customerTicketSelect;

  @NonNull
  public final PosText customerTicketState;

  @NonNull
  public final PosText customerTicketTotal;

  /**
   * Private; bind supplies all arguments after checking each looked-up view for null.
   */
  private CustomerTicketLineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosText customerTicketDate, @NonNull PosText customerTicketItems,
      @NonNull LinearLayout customerTicketSelect, @NonNull PosText customerTicketState,
      @NonNull PosText customerTicketTotal) {
    this.rootView = rootView;
    this.customerTicketDate = customerTicketDate;
    this.customerTicketItems = customerTicketItems;
    this.customerTicketSelect = customerTicketSelect;
    this.customerTicketState = customerTicketState;
    this.customerTicketTotal = customerTicketTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerTicketLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerTicketLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row root. Passing the parent still gives
    // that root layout params for it. Attaching, if requested, happens on the next step and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.customer_ticket_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerTicketLineLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break path knows which view failed.
    missingId: {
      // Lookups run date, items, state, total. The select view sits between items and state but is
      // cast from the root, so it can never trigger the missing-view path.
      id = R.id.customer_ticket_date;
      PosText customerTicketDate = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (customerTicketDate == null) {
        break missingId;
      }

      id = R.id.customer_ticket_items;
      PosText customerTicketItems = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (customerTicketItems == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout customerTicketSelect = (LinearLayout) rootView;

      id = R.id.customer_ticket_state;
      PosText customerTicketState = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (customerTicketState == null) {
        break missingId;
      }

      id = R.id.customer_ticket_total;
      PosText customerTicketTotal = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (customerTicketTotal == null) {
        break missingId;
      }

      return new CustomerTicketLineLayoutBinding((LinearLayout) rootView, customerTicketDate,
          customerTicketItems, customerTicketSelect, customerTicketState, customerTicketTotal);
    }
    // Reached only when a lookup came back null. The resource name of that id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
