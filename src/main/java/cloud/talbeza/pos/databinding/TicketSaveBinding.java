/*
 * Binds the ticket save layout. Its LinearLayout root holds a list display container, a footer and
 * a header, and is also exposed as ticketHeaderLayout. Both inflate overloads go through bind,
 * which looks up three children in turn and then builds the holder. A missing child stops binding
 * with an exception naming the first absent id, so every field of a returned instance is filled.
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
import cloud.talbeza.pos.views.TicketFooterView;
import cloud.talbeza.pos.views.TicketHeaderView;

/**
 * A view binding class for the layout R.layout.ticket_save.
 */
public final class TicketSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listDisplay;

  @NonNull
  public final TicketFooterView ticketFooter;

  @NonNull
  public final TicketHeaderView ticketHeader;

  /**
   * Points at the root view itself, so it shares identity with rootView and getRoot.
   */
  @NonNull
  public final LinearLayout ticketHeaderLayout;

  /**
   * Only bind creates instances, after the three lookups pass.
   */
  private TicketSaveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listDisplay,
      @NonNull TicketFooterView ticketFooter, @NonNull TicketHeaderView ticketHeader,
      @NonNull LinearLayout ticketHeaderLayout) {
    this.rootView = rootView;
    this.listDisplay = listDisplay;
    this.ticketFooter = ticketFooter;
    this.ticketHeader = ticketHeader;
    this.ticketHeaderLayout = ticketHeaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params, but attached only by the addView below.
    View root = inflater.inflate(R.layout.ticket_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketSaveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookup order is list_display, then ticket_footer, then ticket_header. With list_display
    // present and the footer missing, the error names ticket_footer even if the header is also
    // absent.
    missingId: {
      id = R.id.list_display;
      LinearLayout listDisplay = ViewBindings.findChildViewById(rootView, id);
      if (listDisplay == null) {
        break missingId;
      }

      id = R.id.ticket_footer;
      TicketFooterView ticketFooter = ViewBindings.findChildViewById(rootView, id);
      if (ticketFooter == null) {
        break missingId;
      }

      id = R.id.ticket_header;
      TicketHeaderView ticketHeader = ViewBindings.findChildViewById(rootView, id);
      if (ticketHeader == null) {
        break missingId;
      }

      // Reuses the root instead of searching for a child, so no id check or missing-view error
      // applies to this field.
      LinearLayout ticketHeaderLayout = (LinearLayout) rootView;

      return new TicketSaveBinding((LinearLayout) rootView, listDisplay, ticketFooter, ticketHeader,
          ticketHeaderLayout);
    }
    // Resolves whichever of the three ids broke out of the block into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
