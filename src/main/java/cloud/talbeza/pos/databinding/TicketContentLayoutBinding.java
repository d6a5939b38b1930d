/*
 * Binds the ticket_content_layout layout, whose root is a ScrollView that holds the required
 * LinearLayout ticketContent. Two views are exposed beside the root, but only ticketContent is
 * looked up by id; ticketContentScroller is the root itself. getRoot and ticketContentScroller
 * therefore return the same object.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class TicketContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout ticketContent;

  /**
   * Set from the root view in bind, not found by id, so it is always the same instance as
   * rootView.
   */
  @NonNull
  public final ScrollView ticketContentScroller;

  private TicketContentLayoutBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout ticketContent, @NonNull ScrollView ticketContentScroller) {
    this.rootView = rootView;
    this.ticketContent = ticketContent;
    this.ticketContentScroller = ticketContentScroller;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since this method calls parent.addView after
   * inflating with attach set to false.
   */
  @NonNull
  public static TicketContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only ticket_content can be missing, because the scroller field reuses the root instead of
   * searching for it.
   */
  @NonNull
  public static TicketContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ticket_content;
      LinearLayout ticketContent = ViewBindings.findChildViewById(rootView, id);
      if (ticketContent == null) {
        break missingId;
      }

      // Casting the root fills the scroller field with no lookup; a root that is not a ScrollView
      // throws a ClassCastException here.
      ScrollView ticketContentScroller = (ScrollView) rootView;

      return new TicketContentLayoutBinding((ScrollView) rootView, ticketContent,
          ticketContentScroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
