/*
 * Typed access to a customer ticket summary line: two PosText views, amount and description, under
 * a LinearLayout root. inflate creates the row and calls bind. bind checks both children and
 * throws naming the first one absent, so a returned holder always has both texts.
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

public final class CustomerTicketSummaryLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText customerTicketSummaryLineAmount;

  @NonNull
  public final PosText customerTicketSummaryLineDesc;

  /**
   * Private; callers get instances only from bind or inflate, both of which pass through the null
   * checks.
   */
  private CustomerTicketSummaryLineBinding(@NonNull LinearLayout rootView,
      @NonNull PosText customerTicketSummaryLineAmount,
      @NonNull PosText customerTicketSummaryLineDesc) {
    this.rootView = rootView;
    this.customerTicketSummaryLineAmount = customerTicketSummaryLineAmount;
    this.customerTicketSummaryLineDesc = customerTicketSummaryLineDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerTicketSummaryLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerTicketSummaryLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is not attached during inflation, so the inflater returns the row rather than the
    // parent. The explicit addView below handles attaching when it is requested.
    View root = inflater.inflate(R.layout.customer_ticket_summary_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerTicketSummaryLineBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping construction, with id holding the missing
    // resource.
    missingId: {
      // Amount is checked before desc. If both are absent, the message names amount only.
      id = R.id.customer_ticket_summary_line_amount;
      PosText customerTicketSummaryLineAmount = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (customerTicketSummaryLineAmount == null) {
        break missingId;
      }

      id = R.id.customer_ticket_summary_line_desc;
      PosText customerTicketSummaryLineDesc = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (customerTicketSummaryLineDesc == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a differently rooted tree.
      return new CustomerTicketSummaryLineBinding((LinearLayout) rootView,
          customerTicketSummaryLineAmount, customerTicketSummaryLineDesc);
    }
    // getResourceName gives the readable package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
