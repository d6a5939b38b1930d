/*
 * Binds the ticket layout, a LinearLayout root holding a footer view and a header view. It also
 * exposes the root a second time under the field ticketHeaderLayout. The inflate overloads create
 * the layout and hand it to bind. bind checks the footer and then the header by id, and throws
 * with the first missing name.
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
import cloud.talbeza.pos.views.TicketFooterView;
import cloud.talbeza.pos.views.TicketHeaderView;

/**
 * A view binding class for the layout R.layout.ticket_layout.
 */
public final class TicketLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TicketFooterView ticketFooter;

  @NonNull
  public final TicketHeaderView ticketHeader;

  /**
   * Same object as rootView. bind assigns it from the root instead of looking it up, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout ticketHeaderLayout;

  /**
   * Private, and called only from bind after both lookups have succeeded.
   */
  private TicketLayoutBinding(@NonNull LinearLayout rootView, @NonNull TicketFooterView ticketFooter,
      @NonNull TicketHeaderView ticketHeader, @NonNull LinearLayout ticketHeaderLayout) {
    this.rootView = rootView;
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
  public static TicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the layout detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment waits for the attachToParent check.
    View root = inflater.inflate(R.layout.ticket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The footer is checked before the header, so if both are missing the error names
    // ticket_footer.
    missingId: {
      id = R.id.ticket_footer;
      TicketFooterView ticketFooter = ViewBindings.findChildViewById(rootView, id);
      if (ticketFooter == null) {
        break missingId;
      }

      id = R.id.ticket_header;
      TicketHeaderView ticketHeader = ViewBindings.findChildViewById(rootView, id);
      if (ticketHeader == null) {
        break missingId;
      }

      // No lookup here, because this view is the root itself. A root that is not a LinearLayout
      // throws ClassCastException at this cast.
      LinearLayout ticketHeaderLayout = (LinearLayout) rootView;

      return new TicketLayoutBinding((LinearLayout) rootView, ticketFooter, ticketHeader,
          ticketHeaderLayout);
    }
    // Only the two looked-up ids can reach this line, since the header layout is never searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
