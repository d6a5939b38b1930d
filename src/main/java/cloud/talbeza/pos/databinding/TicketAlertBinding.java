/*
 * Binds the ticket_alert layout: a LinearLayout root holding a single required PosText exposed as
 * ticketAlert. inflate produces the views and passes the root to bind, which looks the child up by
 * id and throws an exception naming it when it is absent.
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

public final class TicketAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText ticketAlert;

  private TicketAlertBinding(@NonNull LinearLayout rootView, @NonNull PosText ticketAlert) {
    this.rootView = rootView;
    this.ticketAlert = ticketAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. The actual attach happens through
   * addView when attachToParent is true, and that call needs a non-null parent.
   */
  @NonNull
  public static TicketAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * One lookup under the root; the search covers the root's descendants, and the root must cast to
   * LinearLayout for construction to succeed.
   */
  @NonNull
  public static TicketAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ticket_alert;
      PosText ticketAlert = ViewBindings.findChildViewById(rootView, id);
      if (ticketAlert == null) {
        break missingId;
      }

      return new TicketAlertBinding((LinearLayout) rootView, ticketAlert);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
