/*
 * Connects the settle_tickets_layout layout to code. Its LinearLayout root holds three PosButtons
 * (settleHome, settlePrint, settleStart), two PosText views (settleTicketTipInput,
 * ticketReceiptText) and the LinearLayout ticketsView. inflate builds the tree and passes its root
 * to bind, which finds all six children by ID. bind returns a binding only if every child is
 * present, and callers reach the children through the public fields.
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
import cloud.talbeza.pos.views.PosButton;
import cloud.talbeza.pos.views.PosText;

public final class SettleTicketsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton settleHome;

  @NonNull
  public final PosButton settlePrint;

  @NonNull
  public final PosButton settleStart;

  @NonNull
  public final PosText settleTicketTipInput;

  @NonNull
  public final PosText ticketReceiptText;

  @NonNull
  public final LinearLayout ticketsView;

  private SettleTicketsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosButton settleHome, @NonNull PosButton settlePrint,
      @NonNull PosButton settleStart, @NonNull PosText settleTicketTipInput,
      @NonNull PosText ticketReceiptText, @NonNull LinearLayout ticketsView) {
    this.rootView = rootView;
    this.settleHome = settleHome;
    this.settlePrint = settlePrint;
    this.settleStart = settleStart;
    this.settleTicketTipInput = settleTicketTipInput;
    this.ticketReceiptText = ticketReceiptText;
    this.ticketsView = ticketsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettleTicketsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettleTicketsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; addView on parent follows only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.settle_tickets_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettleTicketsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run settle_home, settle_print, settle_start, settle_ticket_tip_input,
    // ticket_receipt_text and tickets_view. The first absent view ends the block, so later views
    // are never searched for.
    missingId: {
      id = R.id.settle_home;
      PosButton settleHome = ViewBindings.findChildViewById(rootView, id);
      if (settleHome == null) {
        break missingId;
      }

      id = R.id.settle_print;
      PosButton settlePrint = ViewBindings.findChildViewById(rootView, id);
      if (settlePrint == null) {
        break missingId;
      }

      id = R.id.settle_start;
      PosButton settleStart = ViewBindings.findChildViewById(rootView, id);
      if (settleStart == null) {
        break missingId;
      }

      id = R.id.settle_ticket_tip_input;
      PosText settleTicketTipInput = ViewBindings.findChildViewById(rootView, id);
      if (settleTicketTipInput == null) {
        break missingId;
      }

      id = R.id.ticket_receipt_text;
      PosText ticketReceiptText = ViewBindings.findChildViewById(rootView, id);
      if (ticketReceiptText == null) {
        break missingId;
      }

      id = R.id.tickets_view;
      LinearLayout ticketsView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new SettleTicketsLayoutBinding((LinearLayout) rootView, settleHome, settlePrint,
          settleStart, settleTicketTipInput, ticketReceiptText, ticketsView);
    }
    // id names the first failed lookup; for example, settle_start if the home and print buttons
    // were found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
