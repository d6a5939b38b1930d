/*
 * Wraps the customer search tickets layout so callers reach its root ConstraintLayout and the
 * customer tickets LinearLayout through typed fields instead of repeated view lookups. Either
 * inflate overload builds the view tree and passes it to bind. bind checks that the one required
 * child exists and only then builds the holder, so a returned instance never has a null field.
 * bind can also be called directly on a tree that was inflated elsewhere.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class CustomerSearchTicketsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout customerTicketsList;

  /**
   * Private, so every instance comes through bind, which has already confirmed that both views
   * exist.
   */
  private CustomerSearchTicketsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customerTicketsList) {
    this.rootView = rootView;
    this.customerTicketsList = customerTicketsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSearchTicketsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSearchTicketsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent. The parent is still passed so the root gets layout params suited to it. Attaching
    // happens by hand below, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.customer_search_tickets_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSearchTicketsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the resource that was not found.
    missingId: {
      id = R.id.customer_tickets_list;
      LinearLayout customerTicketsList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (customerTicketsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new CustomerSearchTicketsLayoutBinding((ConstraintLayout) rootView, customerTicketsList
          );
    }
    // getResourceName turns the int id into a readable package:type/entry name, so the message
    // names the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
