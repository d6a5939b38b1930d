/*
 * Inflates or wraps the customer_banner_line_small layout and exposes its LinearLayout root and
 * the PosText child customer_banner_content. Either inflate path calls bind, so a returned binding
 * always holds both views.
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

public final class CustomerBannerLineSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText customerBannerContent;

  private CustomerBannerLineSmallBinding(@NonNull LinearLayout rootView,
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
  public static CustomerBannerLineSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerBannerLineSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the new view layout params sized for parent without
    // adding it; the addView below does the adding, and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.customer_banner_line_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerBannerLineSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.customer_banner_content;
      PosText customerBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (customerBannerContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new CustomerBannerLineSmallBinding((LinearLayout) rootView, customerBannerContent);
    }
    // Reached only through the break, with id naming the child that was not found; the resource
    // name makes the exception point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
