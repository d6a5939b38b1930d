/*
 * Wraps the customer_button layout, whose root view is itself a PosIconText, so bind does no child
 * lookup and only checks and casts the root.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosIconText;

public final class CustomerButtonBinding implements ViewBinding {
  @NonNull
  private final PosIconText rootView;

  @NonNull
  public final PosIconText controlButton;

  private CustomerButtonBinding(@NonNull PosIconText rootView,
      @NonNull PosIconText controlButton) {
    this.rootView = rootView;
    this.controlButton = controlButton;
  }

  @Override
  @NonNull
  public PosIconText getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens in the next step, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.customer_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerButtonBinding bind(@NonNull View rootView) {
    // A null root stops here with a NullPointerException whose message is "rootView", before any
    // cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the control button, so controlButton and getRoot return the same view; a root of
    // another type fails with ClassCastException.
    PosIconText controlButton = (PosIconText) rootView;

    return new CustomerButtonBinding((PosIconText) rootView, controlButton);
  }
}
