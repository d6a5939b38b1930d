/*
 * Inflates or wraps the customer_edit_layout form and exposes its LinearLayout root plus eight
 * typed children: text fields for address, city, first and last name and postal code, an email
 * field, a phone field and a Spinner for the state. bind looks each child up in a fixed order and
 * builds the binding only when all eight are found; the first one missing ends the lookup with a
 * NullPointerException naming it. The fields are final, so a binding keeps the same views for its
 * whole life.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosEditText;
import cloud.talbeza.pos.views.PosEmailEditText;
import cloud.talbeza.pos.views.PosPhoneEditText;

public final class CustomerEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosEditText customerAddr;

  @NonNull
  public final PosEditText customerCity;

  @NonNull
  public final PosEmailEditText customerEmail;

  @NonNull
  public final PosEditText customerFname;

  @NonNull
  public final PosEditText customerLname;

  @NonNull
  public final PosPhoneEditText customerPhone;

  @NonNull
  public final PosEditText customerPostalCode;

  /**
   * Unlike the other seven inputs, this is a Spinner, so its value is a selected item rather than
   * typed text.
   */
  @NonNull
  public final Spinner customerState;

  private CustomerEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosEditText customerAddr, @NonNull PosEditText customerCity,
      @NonNull PosEmailEditText customerEmail, @NonNull PosEditText customerFname,
      @NonNull PosEditText customerLname, @NonNull PosPhoneEditText customerPhone,
      @NonNull PosEditText customerPostalCode, @NonNull Spinner customerState) {
    this.rootView = rootView;
    this.customerAddr = customerAddr;
    this.customerCity = customerCity;
    this.customerEmail = customerEmail;
    this.customerFname = customerFname;
    this.customerLname = customerLname;
    this.customerPhone = customerPhone;
    this.customerPostalCode = customerPostalCode;
    this.customerState = customerState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes layout params, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.customer_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerEditLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so only one missing view is ever
      // reported: if customer_city and customer_state were both absent, the message would name
      // customer_city and the five lookups after it would not run.
      id = R.id.customer_addr;
      PosEditText customerAddr = ViewBindings.findChildViewById(rootView, id);
      if (customerAddr == null) {
        break missingId;
      }

      id = R.id.customer_city;
      PosEditText customerCity = ViewBindings.findChildViewById(rootView, id);
      if (customerCity == null) {
        break missingId;
      }

      id = R.id.customer_email;
      PosEmailEditText customerEmail = ViewBindings.findChildViewById(rootView, id);
      if (customerEmail == null) {
        break missingId;
      }

      id = R.id.customer_fname;
      PosEditText customerFname = ViewBindings.findChildViewById(rootView, id);
      if (customerFname == null) {
        break missingId;
      }

      id = R.id.customer_lname;
      PosEditText customerLname = ViewBindings.findChildViewById(rootView, id);
      if (customerLname == null) {
        break missingId;
      }

      id = R.id.customer_phone;
      PosPhoneEditText customerPhone = ViewBindings.findChildViewById(rootView, id);
      if (customerPhone == null) {
        break missingId;
      }

      id = R.id.customer_postal_code;
      PosEditText customerPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (customerPostalCode == null) {
        break missingId;
      }

      id = R.id.customer_state;
      Spinner customerState = ViewBindings.findChildViewById(rootView, id);
      if (customerState == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even when all
      // eight children were found.
      return new CustomerEditLayoutBinding((LinearLayout) rootView, customerAddr, customerCity,
          customerEmail, customerFname, customerLname, customerPhone, customerPostalCode,
          customerState);
    }
    // id is whichever of the eight lookups failed last, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
