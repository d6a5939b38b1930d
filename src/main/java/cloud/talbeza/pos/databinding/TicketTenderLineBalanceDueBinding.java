/*
 * Binds the ticket_tender_line_balance_due layout to a typed holder. inflate builds the view tree
 * from the layout resource and passes its root to bind, which looks up the single PosText child
 * and stores it with the root in final fields. A root that is not a LinearLayout, or that lacks
 * the child, fails inside bind rather than on later access.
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

public final class TicketTenderLineBalanceDueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText ticketTenderLine;

  private TicketTenderLineBalanceDueBinding(@NonNull LinearLayout rootView,
      @NonNull PosText ticketTenderLine) {
    this.rootView = rootView;
    this.ticketTenderLine = ticketTenderLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketTenderLineBalanceDueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketTenderLineBalanceDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root and not the parent,
    // while passing the parent still gives the root layout params suited to it. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.ticket_tender_line_balance_due, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketTenderLineBalanceDueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ticket_tender_line;
      PosText ticketTenderLine = ViewBindings.findChildViewById(rootView, id);
      // When the child is absent, the break skips the return, and id still holds the id that was
      // being looked up, ready for the error message.
      if (ticketTenderLine == null) {
        break missingId;
      }

      return new TicketTenderLineBalanceDueBinding((LinearLayout) rootView, ticketTenderLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
