/*
 * Wraps an inflated ticket item link line: a LinearLayout root with four children, covering
 * amount, description, icon and an inner indent layout. The inflate overloads create the line from
 * its layout and delegate to bind. bind finds each child by id in a fixed sequence and builds the
 * holder through the private constructor. If any child is missing, bind throws with the resource
 * name of the first one it could not find.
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

/**
 * A view binding class for the layout R.layout.ticket_item_link_line.
 */
public final class TicketItemLinkLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText ticketItemLinkLineAmount;

  @NonNull
  public final PosText ticketItemLinkLineDesc;

  @NonNull
  public final PosIconText ticketItemLinkLineIcon;

  /**
   * Inner LinearLayout found by id beneath the root. It is a separate view from the root, which is
   * held on its own.
   */
  @NonNull
  public final LinearLayout ticketItemLinkLineIndent;

  /**
   * Private constructor, reached only once bind has found all four children.
   */
  private TicketItemLinkLineBinding(@NonNull LinearLayout rootView,
      @NonNull PosText ticketItemLinkLineAmount, @NonNull PosText ticketItemLinkLineDesc,
      @NonNull PosIconText ticketItemLinkLineIcon, @NonNull LinearLayout ticketItemLinkLineIndent) {
    this.rootView = rootView;
    this.ticketItemLinkLineAmount = ticketItemLinkLineAmount;
    this.ticketItemLinkLineDesc = ticketItemLinkLineDesc;
    this.ticketItemLinkLineIcon = ticketItemLinkLineIcon;
    this.ticketItemLinkLineIndent = ticketItemLinkLineIndent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketItemLinkLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The returned root stays detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketItemLinkLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView separately keeps the parent's layout params while
    // letting the boolean decide attachment.
    View root = inflater.inflate(R.layout.ticket_item_link_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketItemLinkLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Checks run in the order amount, description, icon, indent. With only
    // ticket_item_link_line_icon absent, two lookups succeed, the third breaks, and the error
    // names ticket_item_link_line_icon.
    missingId: {
      id = R.id.ticket_item_link_line_amount;
      PosText ticketItemLinkLineAmount = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLinkLineAmount == null) {
        break missingId;
      }

      id = R.id.ticket_item_link_line_desc;
      PosText ticketItemLinkLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLinkLineDesc == null) {
        break missingId;
      }

      id = R.id.ticket_item_link_line_icon;
      PosIconText ticketItemLinkLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLinkLineIcon == null) {
        break missingId;
      }

      id = R.id.ticket_item_link_line_indent;
      LinearLayout ticketItemLinkLineIndent = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLinkLineIndent == null) {
        break missingId;
      }

      // Executed only after all four lookups are non-null. It requires the root itself to be a
      // LinearLayout.
      return new TicketItemLinkLineBinding((LinearLayout) rootView, ticketItemLinkLineAmount,
          ticketItemLinkLineDesc, ticketItemLinkLineIcon, ticketItemLinkLineIndent);
    }
    // Maps the numeric id held at the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
