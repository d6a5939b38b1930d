/*
 * Gives typed access to an add-on line tree under a LinearLayout root: an amount and a description
 * PosText, a PosIconText, and an extra PosText that may be absent. bind looks the children up in a
 * fixed order and throws a NullPointerException naming the first missing required id. The extra
 * view is the one child whose absence is tolerated, so the holder can carry a null field and
 * callers must check it before use.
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
import cloud.talbeza.pos.views.PosText;

public final class TicketItemAddonLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText ticketItemAddonLineAmount;

  @NonNull
  public final PosText ticketItemAddonLineDesc;

  /**
   * Null when the bound tree has no view with this id; every other field is non-null after bind.
   */
  @Nullable
  public final PosText ticketItemAddonLineExtra;

  @NonNull
  public final PosIconText ticketItemAddonLineIcon;

  private TicketItemAddonLineBinding(@NonNull LinearLayout rootView,
      @NonNull PosText ticketItemAddonLineAmount, @NonNull PosText ticketItemAddonLineDesc,
      @Nullable PosText ticketItemAddonLineExtra, @NonNull PosIconText ticketItemAddonLineIcon) {
    this.rootView = rootView;
    this.ticketItemAddonLineAmount = ticketItemAddonLineAmount;
    this.ticketItemAddonLineDesc = ticketItemAddonLineDesc;
    this.ticketItemAddonLineExtra = ticketItemAddonLineExtra;
    this.ticketItemAddonLineIcon = ticketItemAddonLineIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketItemAddonLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketItemAddonLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_item_addon_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketItemAddonLineBinding bind(@NonNull View rootView) {
    // Leave the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ticket_item_addon_line_amount;
      PosText ticketItemAddonLineAmount = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemAddonLineAmount == null) {
        break missingId;
      }

      id = R.id.ticket_item_addon_line_desc;
      PosText ticketItemAddonLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemAddonLineDesc == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      id = R.id.ticket_item_addon_line_extra;
      // No null check follows, so a missing extra view yields a null field rather than an
      // exception.
      PosText ticketItemAddonLineExtra = ViewBindings.findChildViewById(rootView, id);

      // Reassigning id before this lookup keeps the error accurate: without it, a missing icon
      // would be reported under the extra view's id.
      id = R.id.ticket_item_addon_line_icon;
      PosIconText ticketItemAddonLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemAddonLineIcon == null) {
        break missingId;
      }

      // Reached only when amount, description and icon were all found; the extra view passes
      // through whether or not it is null.
      return new TicketItemAddonLineBinding((LinearLayout) rootView, ticketItemAddonLineAmount,
          ticketItemAddonLineDesc, ticketItemAddonLineExtra, ticketItemAddonLineIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
