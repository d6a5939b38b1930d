/*
 * Inflates or wraps the customer_banner_line_normal layout and exposes its LinearLayout root and
 * the PosText child customer_banner_content. Both inflate overloads end in bind, which either
 * returns a binding with every view found or throws.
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

public final class CustomerBannerLineNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText customerBannerContent;

  private CustomerBannerLineNormalBinding(@NonNull LinearLayout rootView,
      @NonNull PosText customerBannerContent) {
    this.rootView = rootView;
    this.customerBannerContent = customerBannerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerBannerLineNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerBannerLineNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching waits
    // for addView below; attachToParent true with a null parent therefore throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.customer_banner_line_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerBannerLineNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.customer_banner_content;
      PosText customerBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (customerBannerContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails with
      // ClassCastException.
      return new CustomerBannerLineNormalBinding((LinearLayout) rootView, customerBannerContent);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into the full
    // resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
