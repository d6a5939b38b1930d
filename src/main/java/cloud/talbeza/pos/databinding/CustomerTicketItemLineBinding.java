/*
 * Binds one item line of a customer ticket: a LinearLayout root containing three LinearLayouts
 * (addon, item and link) and three PosText views for amount, description and quantity. inflate
 * builds the row and calls bind. bind looks up all six children one after another and either
 * returns a fully populated holder or throws naming the first absent id. The addon and link
 * layouts are exposed as plain containers, so callers can add their own child rows to them.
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

public final class CustomerTicketItemLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ticketItemAddonLayout;

  @NonNull
  public final LinearLayout ticketItemLayout;

  @NonNull
  public final PosText ticketItemLineAmount;

  @NonNull
  public final PosText ticketItemLineDesc;

  @NonNull
  public final PosText ticketItemLineQuantity;

  @NonNull
  public final LinearLayout ticketItemLinkLayout;

  /**
   * Private constructor; bind is the single entry point, and it guarantees that all six arguments
   * are non-null.
   */
  private CustomerTicketItemLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ticketItemAddonLayout, @NonNull LinearLayout ticketItemLayout,
      @NonNull PosText ticketItemLineAmount, @NonNull PosText ticketItemLineDesc,
      @NonNull PosText ticketItemLineQuantity, @NonNull LinearLayout ticketItemLinkLayout) {
    this.rootView = rootView;
    this.ticketItemAddonLayout = ticketItemAddonLayout;
    this.ticketItemLayout = ticketItemLayout;
    this.ticketItemLineAmount = ticketItemLineAmount;
    this.ticketItemLineDesc = ticketItemLineDesc;
    this.ticketItemLineQuantity = ticketItemLineQuantity;
    this.ticketItemLinkLayout = ticketItemLinkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerTicketItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerTicketItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent for its layout params but is not attached. That way
    // bind always receives the row root, and attachToParent decides separately whether addView
    // runs.
    View root = inflater.inflate(R.layout.customer_ticket_item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerTicketItemLineBinding bind(@NonNull View rootView) {
    int id;
    // A single labeled block serves all six lookups: any null result breaks out with id already
    // set to that lookup's resource.
    missingId: {
      // Order is addon layout, item layout, amount, desc, quantity, link layout. If only the link
      // layout is absent, the first five lookups succeed and the message names the link layout id.
      id = R.id.ticket_item_addon_layout;
      LinearLayout ticketItemAddonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketItemAddonLayout == null) {
        break missingId;
      }

      id = R.id.ticket_item_layout;
      LinearLayout ticketItemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLayout == null) {
        break missingId;
      }

      id = R.id.ticket_item_line_amount;
      PosText ticketItemLineAmount = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLineAmount == null) {
        break missingId;
      }

      id = R.id.ticket_item_line_desc;
      PosText ticketItemLineDesc = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLineDesc == null) {
        break missingId;
      }

      id = R.id.ticket_item_line_quantity;
      PosText ticketItemLineQuantity = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLineQuantity == null) {
        break missingId;
      }

      id = R.id.ticket_item_link_layout;
      LinearLayout ticketItemLinkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLinkLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree passed to bind is not rooted in a
      // LinearLayout.
      return new CustomerTicketItemLineBinding((LinearLayout) rootView, ticketItemAddonLayout,
          ticketItemLayout, ticketItemLineAmount, ticketItemLineDesc, ticketItemLineQuantity,
          ticketItemLinkLayout);
    }
    // getResourceName yields the full resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
