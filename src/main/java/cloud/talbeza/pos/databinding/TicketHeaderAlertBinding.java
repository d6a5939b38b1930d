/*
 * Wraps a single-child alert view tree, exposing its root LinearLayout and one PosText after
 * checking that the child exists.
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

public final class TicketHeaderAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once bind returns, since bind throws instead of building the holder when this child
   * is absent.
   */
  @NonNull
  public final PosText ticketHeaderAlert;

  private TicketHeaderAlertBinding(@NonNull LinearLayout rootView,
      @NonNull PosText ticketHeaderAlert) {
    this.rootView = rootView;
    this.ticketHeaderAlert = ticketHeaderAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketHeaderAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketHeaderAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.ticket_header_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketHeaderAlertBinding bind(@NonNull View rootView) {
    // Leave the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ticket_header_alert;
      PosText ticketHeaderAlert = ViewBindings.findChildViewById(rootView, id);
      if (ticketHeaderAlert == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or supplied root is not a
      // LinearLayout.
      return new TicketHeaderAlertBinding((LinearLayout) rootView, ticketHeaderAlert);
    }
    // Reachable only when the single lookup fails, so the message always names
    // ticket_header_alert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
