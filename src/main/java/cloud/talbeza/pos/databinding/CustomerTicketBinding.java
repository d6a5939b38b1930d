/*
 * Holds typed references into the customer ticket layout: its LinearLayout root, a banner layout,
 * a ListView and a PosText total. The root is also exposed a second time as customerLayout.
 * inflate builds the tree and delegates to bind, which looks up the three children in a fixed
 * order and stops at the first one absent. As a result, every field of a returned instance is set.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosText;

public final class CustomerTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns it from the root instead of by a child lookup.
   */
  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final LinearLayout customerTicketBanner;

  @NonNull
  public final ListView customerTicketList;

  @NonNull
  public final PosText customerTicketTotal;

  private CustomerTicketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customerLayout, @NonNull LinearLayout customerTicketBanner,
      @NonNull ListView customerTicketList, @NonNull PosText customerTicketTotal) {
    this.rootView = rootView;
    this.customerLayout = customerLayout;
    this.customerTicketBanner = customerTicketBanner;
    this.customerTicketList = customerTicketList;
    this.customerTicketTotal = customerTicketTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check below, so the
    // returned binding always wraps the layout root. With attachToParent true the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.customer_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as customerLayout directly, so it needs no lookup or null check. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout customerLayout = (LinearLayout) rootView;
      // Lookups run in the order banner, list, total. id is reassigned just before each one, so if
      // both the banner and the total are absent, only the banner is reported.
      id = R.id.customer_ticket_banner;
      LinearLayout customerTicketBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (customerTicketBanner == null) {
        break missingId;
      }
      id = R.id.customer_ticket_list;
      ListView customerTicketList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (customerTicketList == null) {
        break missingId;
      }
      id = R.id.customer_ticket_total;
      PosText customerTicketTotal = (PosText) ViewBindings.findChildViewById(rootView, id);
      if (customerTicketTotal == null) {
        break missingId;
      }
      return new CustomerTicketBinding((LinearLayout) rootView, customerLayout,
          customerTicketBanner, customerTicketList, customerTicketTotal);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
