/*
 * Binds the table confirm layout: three buttons and three themed texts found below a LinearLayout
 * root. Both inflate overloads funnel into bind, so the lookup and validation rules are the same
 * whether the view was inflated here or elsewhere. The binding has no progress or prompt
 * containers, and bind requires all six child views.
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
import cloud.talbeza.pos.views.PosButton;
import cloud.talbeza.pos.views.PosThemeText;

/**
 * A view binding for {@link android.widget.LinearLayout} that corresponds to the
 * {@code layout/table_confirm_layout.xml} file.
 */
public final class TableConfirmLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton tablePayConfirmClear;

  @NonNull
  public final PosButton tablePayConfirmCredit;

  @NonNull
  public final PosButton tablePayConfirmDebit;

  @NonNull
  public final PosThemeText tablePayConfirmTip;

  @NonNull
  public final PosThemeText tablePayConfirmTotal;

  @NonNull
  public final PosThemeText tablePayTicketTotal;

  private TableConfirmLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosButton tablePayConfirmClear, @NonNull PosButton tablePayConfirmCredit,
      @NonNull PosButton tablePayConfirmDebit, @NonNull PosThemeText tablePayConfirmTip,
      @NonNull PosThemeText tablePayConfirmTotal, @NonNull PosThemeText tablePayTicketTotal) {
    this.rootView = rootView;
    this.tablePayConfirmClear = tablePayConfirmClear;
    this.tablePayConfirmCredit = tablePayConfirmCredit;
    this.tablePayConfirmDebit = tablePayConfirmDebit;
    this.tablePayConfirmTip = tablePayConfirmTip;
    this.tablePayConfirmTotal = tablePayConfirmTotal;
    this.tablePayTicketTotal = tablePayTicketTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root proper layout params. Adding the root
    // afterwards means attaching happens only when requested.
    View root = inflater.inflate(R.layout.table_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableConfirmLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name whichever id was being searched when the
    // block was left.
    int id;
    missingId: {
      id = R.id.table_pay_confirm_clear;
      // Null means no descendant of the root has this id; the root itself is never matched.
      PosButton tablePayConfirmClear = ViewBindings.findChildViewById(rootView, id);
      if (tablePayConfirmClear == null) {
        break missingId;
      }

      id = R.id.table_pay_confirm_credit;
      PosButton tablePayConfirmCredit = ViewBindings.findChildViewById(rootView, id);
      if (tablePayConfirmCredit == null) {
        break missingId;
      }

      id = R.id.table_pay_confirm_debit;
      PosButton tablePayConfirmDebit = ViewBindings.findChildViewById(rootView, id);
      if (tablePayConfirmDebit == null) {
        break missingId;
      }

      id = R.id.table_pay_confirm_tip;
      PosThemeText tablePayConfirmTip = ViewBindings.findChildViewById(rootView, id);
      if (tablePayConfirmTip == null) {
        break missingId;
      }

      id = R.id.table_pay_confirm_total;
      PosThemeText tablePayConfirmTotal = ViewBindings.findChildViewById(rootView, id);
      if (tablePayConfirmTotal == null) {
        break missingId;
      }

      // Checked last, so a layout missing only this view still runs all five earlier lookups
      // before failing.
      id = R.id.table_pay_ticket_total;
      PosThemeText tablePayTicketTotal = ViewBindings.findChildViewById(rootView, id);
      if (tablePayTicketTotal == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // here, even when all child views were found.
      return new TableConfirmLayoutBinding((LinearLayout) rootView, tablePayConfirmClear,
          tablePayConfirmCredit, tablePayConfirmDebit, tablePayConfirmTip, tablePayConfirmTotal,
          tablePayTicketTotal);
    }
    // getResourceName resolves the id to its package-qualified name. A missing tip text, for
    // example, yields a message ending in id/table_pay_confirm_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
