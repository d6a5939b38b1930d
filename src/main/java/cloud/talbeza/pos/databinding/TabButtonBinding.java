/*
 * Binds the tab_button layout, whose root LinearLayout holds two PosText children for the ticket
 * number and the ticket details. inflate creates the tree and passes its root to bind, which
 * resolves both texts and throws on the first one absent.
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

public final class TabButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabButton;

  @NonNull
  public final PosText ticketDetails;

  @NonNull
  public final PosText ticketNo;

  private TabButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabButton,
      @NonNull PosText ticketDetails, @NonNull PosText ticketNo) {
    this.rootView = rootView;
    this.tabButton = tabButton;
    this.ticketDetails = ticketDetails;
    this.ticketNo = ticketNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for the tab button because it is the root; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout tabButton = (LinearLayout) rootView;

      // Lookups run in order, so when both children are absent the exception names ticket_details,
      // the first one checked.
      id = R.id.ticket_details;
      PosText ticketDetails = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetails == null) {
        break missingId;
      }

      id = R.id.ticket_no;
      PosText ticketNo = ViewBindings.findChildViewById(rootView, id);
      if (ticketNo == null) {
        break missingId;
      }

      return new TabButtonBinding((LinearLayout) rootView, tabButton, ticketDetails, ticketNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
