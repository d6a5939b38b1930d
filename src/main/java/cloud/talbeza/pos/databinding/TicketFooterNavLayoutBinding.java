/*
 * Gives callers typed access to a footer view tree that adds a row of five PosIconText items to
 * the six PosText totals and their descriptions. The inflate overloads build the tree and hand its
 * root to bind, which looks up all thirteen children by id in a fixed order. Unlike the plain
 * footer binding, the two inner LinearLayouts are found as children, so the root is a separate
 * container and must itself be a LinearLayout. The holder is built only when every lookup
 * succeeds; otherwise a NullPointerException names the first missing resource.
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
import cloud.talbeza.pos.views.PosIconText;
import cloud.talbeza.pos.views.PosText;

public final class TicketFooterNavLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText footerSubtotal;

  @NonNull
  public final PosText footerSubtotalDesc;

  @NonNull
  public final PosText footerTax;

  @NonNull
  public final PosText footerTaxDesc;

  @NonNull
  public final PosText footerTotal;

  @NonNull
  public final PosText footerTotalDesc;

  /**
   * Found by id beneath the root, unlike the plain footer binding, where the field of this name is
   * the root itself.
   */
  @NonNull
  public final LinearLayout ticketItemFooter;

  /**
   * Looked up by id like the other children, so a layout without it fails bind even if every nav
   * item is present.
   */
  @NonNull
  public final LinearLayout ticketItemNavFooter;

  /**
   * Each of the five nav item fields is non-null after bind, so handlers can be attached to them
   * without null checks.
   */
  @NonNull
  public final PosIconText ticketNavCustomer;

  @NonNull
  public final PosIconText ticketNavHome;

  @NonNull
  public final PosIconText ticketNavPrint;

  @NonNull
  public final PosIconText ticketNavSuspend;

  @NonNull
  public final PosIconText ticketNavWash;

  private TicketFooterNavLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosText footerSubtotal, @NonNull PosText footerSubtotalDesc,
      @NonNull PosText footerTax, @NonNull PosText footerTaxDesc, @NonNull PosText footerTotal,
      @NonNull PosText footerTotalDesc, @NonNull LinearLayout ticketItemFooter,
      @NonNull LinearLayout ticketItemNavFooter, @NonNull PosIconText ticketNavCustomer,
      @NonNull PosIconText ticketNavHome, @NonNull PosIconText ticketNavPrint,
      @NonNull PosIconText ticketNavSuspend, @NonNull PosIconText ticketNavWash) {
    this.rootView = rootView;
    this.footerSubtotal = footerSubtotal;
    this.footerSubtotalDesc = footerSubtotalDesc;
    this.footerTax = footerTax;
    this.footerTaxDesc = footerTaxDesc;
    this.footerTotal = footerTotal;
    this.footerTotalDesc = footerTotalDesc;
    this.ticketItemFooter = ticketItemFooter;
    this.ticketItemNavFooter = ticketItemNavFooter;
    this.ticketNavCustomer = ticketNavCustomer;
    this.ticketNavHome = ticketNavHome;
    this.ticketNavPrint = ticketNavPrint;
    this.ticketNavSuspend = ticketNavSuspend;
    this.ticketNavWash = ticketNavWash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketFooterNavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketFooterNavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins the parent only through addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ticket_footer_nav_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketFooterNavLayoutBinding bind(@NonNull View rootView) {
    // Leave the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in the order written, so only the first missing id is reported: a tree lacking
      // both footer_tax and ticket_nav_home fails with footer_tax, and adding it may reveal the
      // next gap.
      id = R.id.footer_subtotal;
      PosText footerSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtotal == null) {
        break missingId;
      }

      id = R.id.footer_subtotal_desc;
      PosText footerSubtotalDesc = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtotalDesc == null) {
        break missingId;
      }

      id = R.id.footer_tax;
      PosText footerTax = ViewBindings.findChildViewById(rootView, id);
      if (footerTax == null) {
        break missingId;
      }

      id = R.id.footer_tax_desc;
      PosText footerTaxDesc = ViewBindings.findChildViewById(rootView, id);
      if (footerTaxDesc == null) {
        break missingId;
      }

      id = R.id.footer_total;
      PosText footerTotal = ViewBindings.findChildViewById(rootView, id);
      if (footerTotal == null) {
        break missingId;
      }

      id = R.id.footer_total_desc;
      PosText footerTotalDesc = ViewBindings.findChildViewById(rootView, id);
      if (footerTotalDesc == null) {
        break missingId;
      }

      // Each id assignment comes before its lookup so that, after a break, id still names the view
      // that was not found.
      id = R.id.ticket_item_footer;
      LinearLayout ticketItemFooter = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemFooter == null) {
        break missingId;
      }

      id = R.id.ticket_item_nav_footer;
      LinearLayout ticketItemNavFooter = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemNavFooter == null) {
        break missingId;
      }

      id = R.id.ticket_nav_customer;
      PosIconText ticketNavCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ticketNavCustomer == null) {
        break missingId;
      }

      id = R.id.ticket_nav_home;
      PosIconText ticketNavHome = ViewBindings.findChildViewById(rootView, id);
      if (ticketNavHome == null) {
        break missingId;
      }

      id = R.id.ticket_nav_print;
      PosIconText ticketNavPrint = ViewBindings.findChildViewById(rootView, id);
      if (ticketNavPrint == null) {
        break missingId;
      }

      id = R.id.ticket_nav_suspend;
      PosIconText ticketNavSuspend = ViewBindings.findChildViewById(rootView, id);
      if (ticketNavSuspend == null) {
        break missingId;
      }

      id = R.id.ticket_nav_wash;
      PosIconText ticketNavWash = ViewBindings.findChildViewById(rootView, id);
      if (ticketNavWash == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded here; the cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new TicketFooterNavLayoutBinding((LinearLayout) rootView, footerSubtotal,
          footerSubtotalDesc, footerTax, footerTaxDesc, footerTotal, footerTotalDesc,
          ticketItemFooter, ticketItemNavFooter, ticketNavCustomer, ticketNavHome, ticketNavPrint,
          ticketNavSuspend, ticketNavWash);
    }
    // Reached only by a break; getResourceName expands the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
