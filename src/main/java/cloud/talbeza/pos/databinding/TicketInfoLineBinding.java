/*
 * Gives typed access to an info line tree whose root LinearLayout holds an amount TextView and a
 * description TextView. bind looks up the amount first and the description second, returning the
 * holder only when both exist and throwing a NullPointerException naming the first missing id
 * otherwise.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class TicketInfoLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain TextView rather than the PosText used by the other ticket bindings, so only TextView
   * members are available through this field.
   */
  @NonNull
  public final TextView ticketInfoLineAmount;

  @NonNull
  public final TextView ticketInfoLineDesc;

  private TicketInfoLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ticketInfoLineAmount, @NonNull TextView ticketInfoLineDesc) {
    this.rootView = rootView;
    this.ticketInfoLineAmount = ticketInfoLineAmount;
    this.ticketInfoLineDesc = ticketInfoLineDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketInfoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketInfoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ticket_info_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketInfoLineBinding bind(@NonNull View rootView) {
    // Leave the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ticket_info_line_amount;
      TextView ticketInfoLineAmount = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoLineAmount == null) {
        break missingId;
      }

      // If both children are missing, the earlier amount lookup breaks first, so the error names
      // ticket_info_line_amount.
      id = R.id.ticket_info_line_desc;
      TextView ticketInfoLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoLineDesc == null) {
        break missingId;
      }

      return new TicketInfoLineBinding((LinearLayout) rootView, ticketInfoLineAmount,
          ticketInfoLineDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
