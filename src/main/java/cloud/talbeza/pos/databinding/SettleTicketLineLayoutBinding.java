/*
 * Connects the settle_ticket_line_layout layout to code. Five child views are found by ID:
 * settleStatus, ticketDate, ticketNo, ticketTip and ticketTotal. The sixth field, ticketSelect, is
 * the LinearLayout root itself. bind checks the child IDs in order and throws NullPointerException
 * naming the first absent one; only when all five are found does it build the binding.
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
import cloud.talbeza.pos.views.PosThemeText;

public final class SettleTicketLineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosIconText settleStatus;

  @NonNull
  public final PosThemeText ticketDate;

  @NonNull
  public final PosThemeText ticketNo;

  /**
   * Refers to the same object that getRoot() returns, not to a separate child view.
   */
  @NonNull
  public final LinearLayout ticketSelect;

  @NonNull
  public final PosThemeText ticketTip;

  @NonNull
  public final PosThemeText ticketTotal;

  private SettleTicketLineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosIconText settleStatus, @NonNull PosThemeText ticketDate,
      @NonNull PosThemeText ticketNo, @NonNull LinearLayout ticketSelect,
      @NonNull PosThemeText ticketTip, @NonNull PosThemeText ticketTotal) {
    this.rootView = rootView;
    this.settleStatus = settleStatus;
    this.ticketDate = ticketDate;
    this.ticketNo = ticketNo;
    this.ticketSelect = ticketSelect;
    this.ticketTip = ticketTip;
    this.ticketTotal = ticketTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettleTicketLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettleTicketLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives this layout's root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.settle_ticket_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettleTicketLineLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settle_status;
      PosIconText settleStatus = ViewBindings.findChildViewById(rootView, id);
      if (settleStatus == null) {
        break missingId;
      }

      id = R.id.ticket_date;
      PosThemeText ticketDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.ticket_no;
      PosThemeText ticketNo = ViewBindings.findChildViewById(rootView, id);
      if (ticketNo == null) {
        break missingId;
      }

      // ticketSelect is taken from the root rather than looked up, so id is not changed here. A
      // root that is not a LinearLayout throws ClassCastException here instead of the missing-view
      // error.
      LinearLayout ticketSelect = (LinearLayout) rootView;

      id = R.id.ticket_tip;
      PosThemeText ticketTip = ViewBindings.findChildViewById(rootView, id);
      if (ticketTip == null) {
        break missingId;
      }

      id = R.id.ticket_total;
      PosThemeText ticketTotal = ViewBindings.findChildViewById(rootView, id);
      if (ticketTotal == null) {
        break missingId;
      }

      // The same root object fills both rootView and ticketSelect.
      return new SettleTicketLineLayoutBinding((LinearLayout) rootView, settleStatus, ticketDate,
          ticketNo, ticketSelect, ticketTip, ticketTotal);
    }
    // id holds whichever of settle_status, ticket_date, ticket_no, ticket_tip or ticket_total
    // failed first, in that checking order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
