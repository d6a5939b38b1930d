/*
 * Binds the ticket layout: a list_display container plus custom header and footer views, all found
 * below a LinearLayout root. inflate creates the tree, and bind checks the three ids in order,
 * throwing on the first one that is missing. The root is exposed both through getRoot() and as
 * ticketHeaderLayout.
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
import cloud.talbeza.pos.views.TicketFooterLayout;
import cloud.talbeza.pos.views.TicketHeaderLayout;

public final class TicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listDisplay;

  @NonNull
  public final TicketFooterLayout ticketFooter;

  @NonNull
  public final TicketHeaderLayout ticketHeader;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout ticketHeaderLayout;

  private TicketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listDisplay,
      @NonNull TicketFooterLayout ticketFooter, @NonNull TicketHeaderLayout ticketHeader,
      @NonNull LinearLayout ticketHeaderLayout) {
    this.rootView = rootView;
    this.listDisplay = listDisplay;
    this.ticketFooter = ticketFooter;
    this.ticketHeader = ticketHeader;
    this.ticketHeaderLayout = ticketHeaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false prevents attaching here; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If ticket_footer is absent, list_display is found first, id is left at R.id.ticket_footer,
    // the break skips the return, and the exception names ticket_footer.
    missingId: {
      id = R.id.list_display;
      LinearLayout listDisplay = ViewBindings.findChildViewById(rootView, id);
      if (listDisplay == null) {
        break missingId;
      }

      id = R.id.ticket_footer;
      TicketFooterLayout ticketFooter = ViewBindings.findChildViewById(rootView, id);
      if (ticketFooter == null) {
        break missingId;
      }

      id = R.id.ticket_header;
      TicketHeaderLayout ticketHeader = ViewBindings.findChildViewById(rootView, id);
      if (ticketHeader == null) {
        break missingId;
      }

      // The same cast as the root argument below, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout ticketHeaderLayout = (LinearLayout) rootView;

      return new TicketBinding((LinearLayout) rootView, listDisplay, ticketFooter, ticketHeader,
          ticketHeaderLayout);
    }
    // getResourceName turns the numeric id of the missing view into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
