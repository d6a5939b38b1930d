/*
 * Wraps the ticket_tender_line layout in a holder that exposes its root LinearLayout and one
 * PosText child. Both inflate overloads end in bind, which does the lookup and validation, so bind
 * alone can also wrap a view tree that was inflated elsewhere.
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

public final class TicketTenderLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText ticketTenderLine;

  private TicketTenderLineBinding(@NonNull LinearLayout rootView,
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
  public static TicketTenderLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketTenderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through inflate itself would return the parent rather than the layout root, so the
    // root is added by hand after inflating and before bind sees it.
    View root = inflater.inflate(R.layout.ticket_tender_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketTenderLineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ticket_tender_line;
      PosText ticketTenderLine = ViewBindings.findChildViewById(rootView, id);
      if (ticketTenderLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and any other root throws
      // ClassCastException here.
      return new TicketTenderLineBinding((LinearLayout) rootView, ticketTenderLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the missing view readably instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
