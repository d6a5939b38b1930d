/*
 * Inflates or wraps the customer_search_tickets_actions_layout row and exposes its LinearLayout
 * root and two PosButtons, cancel and complete. bind finds both buttons before constructing the
 * binding and throws a NullPointerException naming the first one missing. These ids differ from
 * the cancel and complete ids in CustomerSearchActionsLayoutBinding, so each binding finds only
 * its own row's buttons.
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
import cloud.talbeza.pos.views.PosButton;

public final class CustomerSearchTicketsActionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton customerSearchTicketsCancel;

  @NonNull
  public final PosButton customerSearchTicketsComplete;

  private CustomerSearchTicketsActionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosButton customerSearchTicketsCancel,
      @NonNull PosButton customerSearchTicketsComplete) {
    this.rootView = rootView;
    this.customerSearchTicketsCancel = customerSearchTicketsCancel;
    this.customerSearchTicketsComplete = customerSearchTicketsComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSearchTicketsActionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSearchTicketsActionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.customer_search_tickets_actions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSearchTicketsActionsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Cancel is looked up before complete, so if both are missing the exception names
      // customer_search_tickets_cancel and the complete lookup never runs.
      id = R.id.customer_search_tickets_cancel;
      PosButton customerSearchTicketsCancel = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchTicketsCancel == null) {
        break missingId;
      }

      id = R.id.customer_search_tickets_complete;
      PosButton customerSearchTicketsComplete = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchTicketsComplete == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new CustomerSearchTicketsActionsLayoutBinding((LinearLayout) rootView,
          customerSearchTicketsCancel, customerSearchTicketsComplete);
    }
    // id still holds whichever of the two lookups returned null, and getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
