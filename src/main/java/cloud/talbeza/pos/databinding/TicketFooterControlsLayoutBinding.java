/*
 * Binds the ticket_footer_controls_layout layout and nests a second binding for an included
 * footer. bind finds the LinearLayout ticketFooterControls, then finds the ticket_item_footer view
 * and wraps it with TicketFooterLayoutBinding.bind. It keeps that binding object rather than the
 * raw view, so callers reach the footer's children through ticketItemFooter.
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

public final class TicketFooterControlsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ticketFooterControls;

  /**
   * Holds the binding produced for the view found under ticket_item_footer; its own root is that
   * view, not this class's rootView.
   */
  @NonNull
  public final TicketFooterLayoutBinding ticketItemFooter;

  private TicketFooterControlsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ticketFooterControls,
      @NonNull TicketFooterLayoutBinding ticketItemFooter) {
    this.rootView = rootView;
    this.ticketFooterControls = ticketFooterControls;
    this.ticketItemFooter = ticketItemFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketFooterControlsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and calls addView afterward when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static TicketFooterControlsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_footer_controls_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The controls container is checked before the footer, so if both are absent the exception names
   * ticket_footer_controls. The missing-id exception here covers only these two ids; the footer's
   * inner views are resolved by the nested bind.
   */
  @NonNull
  public static TicketFooterControlsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ticket_footer_controls;
      LinearLayout ticketFooterControls = ViewBindings.findChildViewById(rootView, id);
      if (ticketFooterControls == null) {
        break missingId;
      }

      id = R.id.ticket_item_footer;
      View ticketItemFooter = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemFooter == null) {
        break missingId;
      }
      // Runs only after the footer view was found, so the nested bind always receives a non-null
      // root.
      TicketFooterLayoutBinding ticketItemFooterBinding = TicketFooterLayoutBinding.bind(ticketItemFooter);

      return new TicketFooterControlsLayoutBinding((LinearLayout) rootView, ticketFooterControls,
          ticketItemFooterBinding);
    }
    // id holds whichever of the two ids failed first, and it is turned into a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
