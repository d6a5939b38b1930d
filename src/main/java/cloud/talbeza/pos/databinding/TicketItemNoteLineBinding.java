/*
 * Binds a ticket item note line, which is a LinearLayout root holding a single description view.
 * inflate builds the line and passes it to bind. bind fails with an exception naming the
 * description id if that child is absent.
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

/**
 * A view binding class for the layout R.layout.ticket_item_note_line.
 */
public final class TicketItemNoteLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText ticketItemNoteLineDesc;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private TicketItemNoteLineBinding(@NonNull LinearLayout rootView,
      @NonNull PosText ticketItemNoteLineDesc) {
    this.rootView = rootView;
    this.ticketItemNoteLineDesc = ticketItemNoteLineDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketItemNoteLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketItemNoteLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below, not by the inflater, so the boolean alone
    // controls it.
    View root = inflater.inflate(R.layout.ticket_item_note_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketItemNoteLineBinding bind(@NonNull View rootView) {
    // With only one required child, a plain if replaces the labelled break used when several views
    // are checked.
    int id = R.id.ticket_item_note_line_desc;
    PosText ticketItemNoteLineDesc = ViewBindings.findChildViewById(rootView, id);
    if (ticketItemNoteLineDesc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
    return new TicketItemNoteLineBinding((LinearLayout) rootView, ticketItemNoteLineDesc);
  }
}
