/*
 * Binds the customer_banner_line_big layout, a LinearLayout root holding one text view with the id
 * customer_banner_content. The inflate overloads create the tree and call bind, which finds that
 * view once and keeps it in a field next to the root.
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

public final class CustomerBannerLineBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText customerBannerContent;

  private CustomerBannerLineBigBinding(@NonNull LinearLayout rootView,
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
  public static CustomerBannerLineBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerBannerLineBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is passed as false, inflate returns the new root, which addView then joins to
    // the parent only when asked.
    View root = inflater.inflate(R.layout.customer_banner_line_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerBannerLineBigBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, leaves the block with its id.
    int id;
    // A missing customer_banner_content breaks out with its id, leading to the
    // NullPointerException below.
    missingId: {
      id = R.id.customer_banner_content;
      PosText customerBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (customerBannerContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomerBannerLineBigBinding((LinearLayout) rootView, customerBannerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
