/*
 * Typed holder for a customer ticket item link line: a LinearLayout root with PosText views for
 * amount, description and quantity. inflate creates the row and passes it to bind. bind looks up
 * the three texts in order and builds the holder only when all are found; otherwise it throws with
 * the name of the first missing one.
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

public final class CustomerTicketItemLinkLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText ticketItemLinkLineAmount;

  @NonNull
  public final PosText ticketItemLinkLineDesc;

  @NonNull
  public final PosText ticketItemLinkLineQuantity;

  /**
   * Reachable only from bind, after all three lookups have returned non-null views.
   */
  private CustomerTicketItemLinkLineBinding(@NonNull LinearLayout rootView,
      @NonNull PosText ticketItemLinkLineAmount, @NonNull PosText ticketItemLinkLineDesc,
      @NonNull PosText ticketItemLinkLineQuantity) {
    this.rootView = rootView;
    this.ticketItemLinkLineAmount = ticketItemLinkLineAmount;
    this.ticketItemLinkLineDesc = ticketItemLinkLineDesc;
    this.ticketItemLinkLineQuantity = ticketItemLinkLineQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerTicketItemLinkLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerTicketItemLinkLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView runs below, and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.customer_ticket_item_link_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerTicketItemLinkLineBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction and goes to the exception, carrying
    // the id of the failed lookup.
    missingId: {
      // Checked in the order amount, desc, quantity. If amount is absent, neither of the later two
      // is searched.
      id = R.id.ticket_item_link_line_amount;
      PosText ticketItemLinkLineAmount = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLinkLineAmount == null) {
        break missingId;
      }

      id = R.id.ticket_item_link_line_desc;
      PosText ticketItemLinkLineDesc = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLinkLineDesc == null) {
        break missingId;
      }

      id = R.id.ticket_item_link_line_quantity;
      PosText ticketItemLinkLineQuantity = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLinkLineQuantity == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view NullPointerException.
      return new CustomerTicketItemLinkLineBinding((LinearLayout) rootView,
          ticketItemLinkLineAmount, ticketItemLinkLineDesc, ticketItemLinkLineQuantity);
    }
    // Maps the failed id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
