/*
 * Holds the three PosText views of a customer ticket tender line (paid, returned and total) under
 * a LinearLayout root. inflate builds the row and passes it to bind. bind looks the texts up in
 * order and either returns a complete holder or throws NullPointerException naming the first
 * absent view.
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

public final class CustomerTicketTenderLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText customerTicketTenderPaid;

  @NonNull
  public final PosText customerTicketTenderReturned;

  @NonNull
  public final PosText customerTicketTenderTotal;

  /**
   * Private; bind calls it only after all three tender texts are found.
   */
  private CustomerTicketTenderLineBinding(@NonNull LinearLayout rootView,
      @NonNull PosText customerTicketTenderPaid, @NonNull PosText customerTicketTenderReturned,
      @NonNull PosText customerTicketTenderTotal) {
    this.rootView = rootView;
    this.customerTicketTenderPaid = customerTicketTenderPaid;
    this.customerTicketTenderReturned = customerTicketTenderReturned;
    this.customerTicketTenderTotal = customerTicketTenderTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerTicketTenderLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerTicketTenderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. addView runs separately and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.customer_ticket_tender_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerTicketTenderLineBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here with id holding the resource of that lookup.
    missingId: {
      // Checked in the order paid, returned, total. If paid is present but returned is absent, the
      // message names returned and total is never searched.
      id = R.id.customer_ticket_tender_paid;
      PosText customerTicketTenderPaid = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (customerTicketTenderPaid == null) {
        break missingId;
      }

      id = R.id.customer_ticket_tender_returned;
      PosText customerTicketTenderReturned = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (customerTicketTenderReturned == null) {
        break missingId;
      }

      id = R.id.customer_ticket_tender_total;
      PosText customerTicketTenderTotal = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (customerTicketTenderTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new CustomerTicketTenderLineBinding((LinearLayout) rootView,
          customerTicketTenderPaid, customerTicketTenderReturned, customerTicketTenderTotal);
    }
    // Uses the resource name of the failed id so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
