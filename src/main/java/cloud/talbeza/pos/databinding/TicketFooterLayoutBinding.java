/*
 * Gives callers typed access to a footer view tree holding six PosText children and a LinearLayout
 * root, so they avoid repeated id lookups. Either inflate overload builds the tree and passes its
 * root to bind, while bind on its own wraps a tree that already exists. bind resolves each child
 * by id in a fixed order and builds the immutable holder only when every one is found. The first
 * missing child aborts with a NullPointerException naming its resource, and a root that is not a
 * LinearLayout fails the cast instead.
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

public final class TicketFooterLayoutBinding implements ViewBinding {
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
   * Always the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this id.
   */
  @NonNull
  public final LinearLayout ticketItemFooter;

  private TicketFooterLayoutBinding(@NonNull LinearLayout rootView, @NonNull PosText footerSubtotal,
      @NonNull PosText footerSubtotalDesc, @NonNull PosText footerTax,
      @NonNull PosText footerTaxDesc, @NonNull PosText footerTotal,
      @NonNull PosText footerTotalDesc, @NonNull LinearLayout ticketItemFooter) {
    this.rootView = rootView;
    this.footerSubtotal = footerSubtotal;
    this.footerSubtotalDesc = footerSubtotalDesc;
    this.footerTax = footerTax;
    this.footerTaxDesc = footerTaxDesc;
    this.footerTotal = footerTotal;
    this.footerTotalDesc = footerTotalDesc;
    this.ticketItemFooter = ticketItemFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater give the root the parent's
    // layout params without adding it; the root is attached only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.ticket_footer_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // avoids this by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketFooterLayoutBinding bind(@NonNull View rootView) {
    // Leave the block with the id of the first required child view that is missing.
    int id;
    missingId: {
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

      // The root doubles as ticketItemFooter, so no id lookup is made for it and it can never be
      // the reported missing view.
      LinearLayout ticketItemFooter = (LinearLayout) rootView;

      return new TicketFooterLayoutBinding((LinearLayout) rootView, footerSubtotal,
          footerSubtotalDesc, footerTax, footerTaxDesc, footerTotal, footerTotalDesc,
          ticketItemFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
