/*
 * Binds the customer_banner_line layout, a LinearLayout root with one text view whose id,
 * customer_banner_content, is the same one the customer_banner_line_big binding looks up; the two
 * bindings differ only in which layout they inflate. bind finds that view once and stores it
 * beside the root.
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

public final class CustomerBannerLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText customerBannerContent;

  private CustomerBannerLineBinding(@NonNull LinearLayout rootView,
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
  public static CustomerBannerLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerBannerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself; a non-null parent is needed only
    // when attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.customer_banner_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerBannerLineBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, leaves the block with its id.
    int id;
    // If the lookup finds nothing, the break leaves id set to customer_banner_content for the
    // error message.
    missingId: {
      id = R.id.customer_banner_content;
      PosText customerBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (customerBannerContent == null) {
        break missingId;
      }

      // Reached only when the lookup succeeds; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CustomerBannerLineBinding((LinearLayout) rootView, customerBannerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
