/*
 * Wraps one inflated ticket item row, whose top view is a LinearLayout, and holds its seven child
 * views in final fields so callers don't look them up again. Both inflate overloads end in bind,
 * which finds each required child by id. It then either builds the holder through the private
 * constructor or throws, naming the first id it could not find. getRoot returns the same view that
 * bind received, so adding, measuring or removing the row goes through that view. No field is ever
 * reassigned, so one instance always stays tied to one inflated row.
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
import cloud.talbeza.pos.views.PosIconText;
import cloud.talbeza.pos.views.PosText;

/**
 * A view binding class for the layout R.layout.ticket_item_line.
 */
public final class TicketItemLineBinding implements ViewBinding {
  /**
   * Top view of the row. bind casts the view it is given to LinearLayout, so a layout whose top
   * element has another type fails there with a ClassCastException.
   */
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
  public final PosIconText ticketItemLineSelect;

  @NonNull
  public final LinearLayout ticketItemLinkLayout;

  /**
   * Private, so instances come only from bind, and only after every child lookup has returned
   * non-null.
   */
  private TicketItemLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ticketItemAddonLayout, @NonNull LinearLayout ticketItemLayout,
      @NonNull PosText ticketItemLineAmount, @NonNull PosText ticketItemLineDesc,
      @NonNull PosText ticketItemLineQuantity, @NonNull PosIconText ticketItemLineSelect,
      @NonNull LinearLayout ticketItemLinkLayout) {
    this.rootView = rootView;
    this.ticketItemAddonLayout = ticketItemAddonLayout;
    this.ticketItemLayout = ticketItemLayout;
    this.ticketItemLineAmount = ticketItemLineAmount;
    this.ticketItemLineDesc = ticketItemLineDesc;
    this.ticketItemLineQuantity = ticketItemLineQuantity;
    this.ticketItemLineSelect = ticketItemLineSelect;
    this.ticketItemLinkLayout = ticketItemLinkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attachment is
    // left to the explicit addView below so that attachToParent alone decides it.
    View root = inflater.inflate(R.layout.ticket_item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketItemLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both ticket_item_layout and
    // ticket_item_link_layout were absent, id still holds ticket_item_layout when the block is
    // left, so that one is reported.
    missingId: {
      id = R.id.ticket_item_addon_layout;
      LinearLayout ticketItemAddonLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemAddonLayout == null) {
        break missingId;
      }

      id = R.id.ticket_item_layout;
      LinearLayout ticketItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLayout == null) {
        break missingId;
      }

      id = R.id.ticket_item_line_amount;
      PosText ticketItemLineAmount = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLineAmount == null) {
        break missingId;
      }

      id = R.id.ticket_item_line_desc;
      PosText ticketItemLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLineDesc == null) {
        break missingId;
      }

      id = R.id.ticket_item_line_quantity;
      PosText ticketItemLineQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLineQuantity == null) {
        break missingId;
      }

      id = R.id.ticket_item_line_select;
      PosIconText ticketItemLineSelect = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLineSelect == null) {
        break missingId;
      }

      id = R.id.ticket_item_link_layout;
      LinearLayout ticketItemLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLinkLayout == null) {
        break missingId;
      }

      return new TicketItemLineBinding((LinearLayout) rootView, ticketItemAddonLayout,
          ticketItemLayout, ticketItemLineAmount, ticketItemLineDesc, ticketItemLineQuantity,
          ticketItemLineSelect, ticketItemLinkLayout);
    }
    // getResourceName turns the numeric id into its package-qualified type/entry name, so the
    // message shows a readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
