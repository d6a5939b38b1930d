/*
 * Gives typed access to one addon line of a customer ticket item: a LinearLayout root holding
 * three PosText views for amount, description and extra. inflate creates the row, optionally adds
 * it to a parent, and hands it to bind. bind resolves the three texts in order and throws if any
 * is absent, so callers can set text on every field without null checks.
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

public final class CustomerTicketItemAddonLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText ticketItemAddonLineAmount;

  @NonNull
  public final PosText ticketItemAddonLineDesc;

  @NonNull
  public final PosText ticketItemAddonLineExtra;

  /**
   * Private; instances exist only after bind has confirmed that all three PosText children are
   * present.
   */
  private CustomerTicketItemAddonLineBinding(@NonNull LinearLayout rootView,
      @NonNull PosText ticketItemAddonLineAmount, @NonNull PosText ticketItemAddonLineDesc,
      @NonNull PosText ticketItemAddonLineExtra) {
    this.rootView = rootView;
    this.ticketItemAddonLineAmount = ticketItemAddonLineAmount;
    this.ticketItemAddonLineDesc = ticketItemAddonLineDesc;
    this.ticketItemAddonLineExtra = ticketItemAddonLineExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerTicketItemAddonLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerTicketItemAddonLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row itself as the returned view, so bind runs on
    // the row and not on the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.customer_ticket_item_addon_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerTicketItemAddonLineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id pointing
    // at the view that was missing.
    missingId: {
      // Order matters only for the error message. With amount present but desc and extra absent,
      // the exception names desc.
      id = R.id.ticket_item_addon_line_amount;
      PosText ticketItemAddonLineAmount = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (ticketItemAddonLineAmount == null) {
        break missingId;
      }

      id = R.id.ticket_item_addon_line_desc;
      PosText ticketItemAddonLineDesc = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (ticketItemAddonLineDesc == null) {
        break missingId;
      }

      id = R.id.ticket_item_addon_line_extra;
      PosText ticketItemAddonLineExtra = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (ticketItemAddonLineExtra == null) {
        break missingId;
      }

      // Throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new CustomerTicketItemAddonLineBinding((LinearLayout) rootView,
          ticketItemAddonLineAmount, ticketItemAddonLineDesc, ticketItemAddonLineExtra);
    }
    // Converts the numeric id to its resource name so the failure reads as a named view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
