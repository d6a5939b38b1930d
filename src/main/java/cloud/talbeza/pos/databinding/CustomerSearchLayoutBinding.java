/*
 * Inflates or wraps the customer_search_layout and exposes its LinearLayout root, a LinearLayout
 * container for the customer list, and two PosThemeText views, customer_search and
 * customer_search_prompt. bind finds all three in order and builds the binding only when none is
 * missing. The container is returned empty-handed: the binding adds no rows, so filling
 * customerListContainer is up to callers.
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
import cloud.talbeza.pos.views.PosThemeText;

public final class CustomerSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customerListContainer;

  @NonNull
  public final PosThemeText customerSearch;

  @NonNull
  public final PosThemeText customerSearchPrompt;

  private CustomerSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customerListContainer, @NonNull PosThemeText customerSearch,
      @NonNull PosThemeText customerSearchPrompt) {
    this.rootView = rootView;
    this.customerListContainer = customerListContainer;
    this.customerSearch = customerSearch;
    this.customerSearchPrompt = customerSearchPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes parent for layout params only; the addView below attaches when asked, and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.customer_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSearchLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The list container is looked up first, then the search text, then the prompt; the first
      // null ends the block, so if the container and prompt are both missing the message names
      // customer_list_container.
      id = R.id.customer_list_container;
      LinearLayout customerListContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerListContainer == null) {
        break missingId;
      }

      id = R.id.customer_search;
      PosThemeText customerSearch = ViewBindings.findChildViewById(rootView, id);
      if (customerSearch == null) {
        break missingId;
      }

      id = R.id.customer_search_prompt;
      PosThemeText customerSearchPrompt = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchPrompt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, separate from the container
      // child also being one; otherwise ClassCastException.
      return new CustomerSearchLayoutBinding((LinearLayout) rootView, customerListContainer,
          customerSearch, customerSearchPrompt);
    }
    // id names the failed lookup, and its full resource name makes the exception message point to
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
