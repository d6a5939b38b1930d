/*
 * Gives typed access to a header view tree made of one PosIconText and two PosText children under
 * a LinearLayout root. Either inflate overload builds the tree and passes its root to bind, which
 * finds the icon, then the left text, then the right text, and builds the holder only when all
 * three exist. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class TicketHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child typed PosIconText here; a layout that declares a different view type at this id
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final PosIconText ticketHeaderIcon;

  @NonNull
  public final PosText ticketHeaderLeft;

  @NonNull
  public final PosText ticketHeaderRight;

  private TicketHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosIconText ticketHeaderIcon, @NonNull PosText ticketHeaderLeft,
      @NonNull PosText ticketHeaderRight) {
    this.rootView = rootView;
    this.ticketHeaderIcon = ticketHeaderIcon;
    this.ticketHeaderLeft = ticketHeaderLeft;
    this.ticketHeaderRight = ticketHeaderRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.ticket_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leave the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ticket_header_icon;
      PosIconText ticketHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketHeaderIcon == null) {
        break missingId;
      }

      // Checked after the icon, so if both are absent the error names ticket_header_icon.
      id = R.id.ticket_header_left;
      PosText ticketHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (ticketHeaderLeft == null) {
        break missingId;
      }

      id = R.id.ticket_header_right;
      PosText ticketHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (ticketHeaderRight == null) {
        break missingId;
      }

      return new TicketHeaderLayoutBinding((LinearLayout) rootView, ticketHeaderIcon,
          ticketHeaderLeft, ticketHeaderRight);
    }
    // getResourceName turns the failing id into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
