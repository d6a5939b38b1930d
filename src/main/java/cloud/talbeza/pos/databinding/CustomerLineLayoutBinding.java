/*
 * Inflates or wraps the customer_line_layout layout and exposes its LinearLayout root, the PosText
 * customerLayout and the LinearLayout customerSelect. bind finds both children before building the
 * binding, so no instance exists with either one missing.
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

public final class CustomerLineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText customerLayout;

  @NonNull
  public final LinearLayout customerSelect;

  private CustomerLineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosText customerLayout, @NonNull LinearLayout customerSelect) {
    this.rootView = rootView;
    this.customerLayout = customerLayout;
    this.customerSelect = customerSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false builds layout params from it without adding the view;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.customer_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerLineLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // customer_layout is looked up before customer_select, so if both are missing the exception
      // names customer_layout and the second lookup never runs.
      id = R.id.customer_layout;
      PosText customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.customer_select;
      LinearLayout customerSelect = ViewBindings.findChildViewById(rootView, id);
      if (customerSelect == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, in addition to customerSelect being one, or this
      // cast throws ClassCastException.
      return new CustomerLineLayoutBinding((LinearLayout) rootView, customerLayout, customerSelect);
    }
    // id holds the lookup that returned null, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
