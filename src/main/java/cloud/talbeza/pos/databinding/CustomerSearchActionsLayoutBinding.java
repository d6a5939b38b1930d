/*
 * Inflates or wraps the customer_search_actions_layout row and exposes its LinearLayout root and
 * four PosButton children: add/edit, cancel, complete and tickets. Both inflate overloads funnel
 * into bind, which finds all four buttons in order before constructing the binding; a missing
 * button stops it with a NullPointerException naming that id. The binding only locates the
 * buttons; click handling and visibility are left to callers through the public final fields.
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

public final class CustomerSearchActionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton customerSearchAddEdit;

  @NonNull
  public final PosButton customerSearchCancel;

  @NonNull
  public final PosButton customerSearchComplete;

  @NonNull
  public final PosButton customerSearchTickets;

  private CustomerSearchActionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosButton customerSearchAddEdit, @NonNull PosButton customerSearchCancel,
      @NonNull PosButton customerSearchComplete, @NonNull PosButton customerSearchTickets) {
    this.rootView = rootView;
    this.customerSearchAddEdit = customerSearchAddEdit;
    this.customerSearchCancel = customerSearchCancel;
    this.customerSearchComplete = customerSearchComplete;
    this.customerSearchTickets = customerSearchTickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSearchActionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSearchActionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the view is added below when attachToParent is true,
    // which then needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.customer_search_actions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSearchActionsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The four lookups run add/edit, cancel, complete, tickets and stop at the first null: with
      // cancel and tickets both missing, the message names customer_search_cancel.
      id = R.id.customer_search_add_edit;
      PosButton customerSearchAddEdit = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchAddEdit == null) {
        break missingId;
      }

      id = R.id.customer_search_cancel;
      PosButton customerSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchCancel == null) {
        break missingId;
      }

      id = R.id.customer_search_complete;
      PosButton customerSearchComplete = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchComplete == null) {
        break missingId;
      }

      id = R.id.customer_search_tickets;
      PosButton customerSearchTickets = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchTickets == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when all
      // four buttons were found.
      return new CustomerSearchActionsLayoutBinding((LinearLayout) rootView, customerSearchAddEdit,
          customerSearchCancel, customerSearchComplete, customerSearchTickets);
    }
    // id names the button whose lookup failed, so the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
