/*
 * Binds an inflated ticket item row that has a note button, and exposes its seven child views
 * alongside the LinearLayout root. Callers inflate through either overload, both of which pass the
 * new view to bind. They may instead call bind directly on a view that was already inflated from
 * the same layout. bind checks every child before the constructor runs, so each field of a
 * returned instance refers to a view found under that root. The first absent child stops binding
 * with an exception that carries its resource name.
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
 * A view binding class for the layout R.layout.ticket_item_line_note.
 */
public final class TicketItemLineNoteBinding implements ViewBinding {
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
   * Note button of the row. It is checked fifth, so a row that lacks only this view gets past the
   * description check and fails here.
   */
  @NonNull
  public final PosIconButton ticketItemLineNote;

  @NonNull
  public final PosText ticketItemLineQuantity;

  @NonNull
  public final LinearLayout ticketItemLinkLayout;

  /**
   * Only bind calls this, with the root and children it has already verified.
   */
  private TicketItemLineNoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ticketItemAddonLayout, @NonNull LinearLayout ticketItemLayout,
      @NonNull PosText ticketItemLineAmount, @NonNull PosText ticketItemLineDesc,
      @NonNull PosIconButton ticketItemLineNote, @NonNull PosText ticketItemLineQuantity,
      @NonNull LinearLayout ticketItemLinkLayout) {
    this.rootView = rootView;
    this.ticketItemAddonLayout = ticketItemAddonLayout;
    this.ticketItemLayout = ticketItemLayout;
    this.ticketItemLineAmount = ticketItemLineAmount;
    this.ticketItemLineDesc = ticketItemLineDesc;
    this.ticketItemLineNote = ticketItemLineNote;
    this.ticketItemLineQuantity = ticketItemLineQuantity;
    this.ticketItemLinkLayout = ticketItemLinkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketItemLineNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent. attachToParent is false, so the parent
    // is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketItemLineNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given. Attachment follows only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ticket_item_line_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketItemLineNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The labelled block lets any failed lookup jump straight to the single error path below,
    // instead of repeating the throw seven times. Falling through the end of the block cannot
    // happen because the block ends in a return.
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

      // If this lookup returns null, id already equals R.id.ticket_item_line_note, and that is the
      // name used in the message.
      id = R.id.ticket_item_line_note;
      PosIconButton ticketItemLineNote = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLineNote == null) {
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

      // The root is cast to LinearLayout here. A root of any other view type throws a
      // ClassCastException, not the missing-view error.
      return new TicketItemLineNoteBinding((LinearLayout) rootView, ticketItemAddonLayout,
          ticketItemLayout, ticketItemLineAmount, ticketItemLineDesc, ticketItemLineNote,
          ticketItemLineQuantity, ticketItemLinkLayout);
    }
    // Converts the failing id to its resource name, so the message reports a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
