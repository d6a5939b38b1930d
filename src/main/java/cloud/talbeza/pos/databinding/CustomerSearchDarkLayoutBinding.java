/*
 * Inflates or wraps the customer_search_dark_layout and exposes its ConstraintLayout root,
 * add/edit and complete PosButtons, and an AutoCompleteTextView for search input. bind finds all
 * three children in order and throws a NullPointerException naming the first one missing. The two
 * button ids are the same ones CustomerSearchActionsLayoutBinding looks up; each binding searches
 * only under its own root, so the two do not clash.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosButton;

public final class CustomerSearchDarkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PosButton customerSearchAddEdit;

  @NonNull
  public final PosButton customerSearchComplete;

  @NonNull
  public final AutoCompleteTextView customerSearchInput;

  private CustomerSearchDarkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PosButton customerSearchAddEdit, @NonNull PosButton customerSearchComplete,
      @NonNull AutoCompleteTextView customerSearchInput) {
    this.rootView = rootView;
    this.customerSearchAddEdit = customerSearchAddEdit;
    this.customerSearchComplete = customerSearchComplete;
    this.customerSearchInput = customerSearchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSearchDarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSearchDarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached here; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.customer_search_dark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSearchDarkLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run add/edit, complete, input and stop at the first null: if complete and input
      // are both missing, the message names customer_search_complete.
      id = R.id.customer_search_add_edit;
      PosButton customerSearchAddEdit = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchAddEdit == null) {
        break missingId;
      }

      id = R.id.customer_search_complete;
      PosButton customerSearchComplete = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchComplete == null) {
        break missingId;
      }

      id = R.id.customer_search_input;
      AutoCompleteTextView customerSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchInput == null) {
        break missingId;
      }

      // This root is a ConstraintLayout, not a LinearLayout like the other search layouts here;
      // any other root type fails this cast with ClassCastException.
      return new CustomerSearchDarkLayoutBinding((ConstraintLayout) rootView, customerSearchAddEdit,
          customerSearchComplete, customerSearchInput);
    }
    // id holds the lookup that returned null, and getResourceName turns it into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
