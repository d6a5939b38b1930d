/*
 * Holds the views of an inflated ticket item row that carries an edit button, as seven final
 * fields beside the LinearLayout root. inflate creates the row from its layout and hands it to
 * bind. bind checks each required child by id, one after another, and builds the holder only when
 * all are present. If any child is absent, bind throws a NullPointerException that names the first
 * missing id, so a layout that drifts from these fields fails as soon as it is bound rather than
 * later on first use.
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
import cloud.talbeza.pos.views.PosIconButton;
import cloud.talbeza.pos.views.PosText;

/**
 * A view binding class for the layout R.layout.ticket_item_line_control.
 */
public final class TicketItemLineControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ticketItemAddonLayout;

  @NonNull
  public final LinearLayout ticketItemLayout;

  @NonNull
  public final PosText ticketItemLineAmount;

  @NonNull
  public final PosText ticketItemLineDesc;

  /**
   * Edit control of the row. It is looked up fifth, after the description, which matches its
   * position in the constructor's arguments.
   */
  @NonNull
  public final PosIconButton ticketItemLineEdit;

  @NonNull
  public final PosText ticketItemLineQuantity;

  @NonNull
  public final LinearLayout ticketItemLinkLayout;

  /**
   * Reachable only from bind, which passes a non-null view for every parameter.
   */
  private TicketItemLineControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ticketItemAddonLayout, @NonNull LinearLayout ticketItemLayout,
      @NonNull PosText ticketItemLineAmount, @NonNull PosText ticketItemLineDesc,
      @NonNull PosIconButton ticketItemLineEdit, @NonNull PosText ticketItemLineQuantity,
      @NonNull LinearLayout ticketItemLinkLayout) {
    this.rootView = rootView;
    this.ticketItemAddonLayout = ticketItemAddonLayout;
    this.ticketItemLayout = ticketItemLayout;
    this.ticketItemLineAmount = ticketItemLineAmount;
    this.ticketItemLineDesc = ticketItemLineDesc;
    this.ticketItemLineEdit = ticketItemLineEdit;
    this.ticketItemLineQuantity = ticketItemLineQuantity;
    this.ticketItemLinkLayout = ticketItemLinkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketItemLineControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketItemLineControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root layout params that fit
    // that parent. The addView call that follows is the only place where attachment happens.
    View root = inflater.inflate(R.layout.ticket_item_line_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketItemLineControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each step overwrites id before its lookup, so a break leaves id on the id that failed. If
    // ticket_item_line_edit is missing, the first four lookups succeed and the message reports
    // ticket_item_line_edit.
    missingId: {
      id = R.id.ticket_item_addon_layout;
      LinearLayout ticketItemAddonLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemAddonLayout == null) {
        break missingId;
      }

      id = R.id.ticket_item_layout;
      LinearLayout ticketItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLayout == null) {
        break missingId;
      }

      id = R.id.ticket_item_line_amount;
      PosText ticketItemLineAmount = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLineAmount == null) {
        break missingId;
      }

      id = R.id.ticket_item_line_desc;
      PosText ticketItemLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLineDesc == null) {
        break missingId;
      }

      id = R.id.ticket_item_line_edit;
      PosIconButton ticketItemLineEdit = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLineEdit == null) {
        break missingId;
      }

      id = R.id.ticket_item_line_quantity;
      PosText ticketItemLineQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLineQuantity == null) {
        break missingId;
      }

      id = R.id.ticket_item_link_layout;
      LinearLayout ticketItemLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLinkLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the root passed in to be
      // a LinearLayout.
      return new TicketItemLineControlBinding((LinearLayout) rootView, ticketItemAddonLayout,
          ticketItemLayout, ticketItemLineAmount, ticketItemLineDesc, ticketItemLineEdit,
          ticketItemLineQuantity, ticketItemLinkLayout);
    }
    // The name comes from the same resources that served the lookup, and it resolves because every
    // id checked above is declared in R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
