/*
 * Gives typed access to the ten required views of the table_tip_layout layout, whose root is a
 * LinearLayout. inflate inflates the layout and passes the root to bind. bind resolves the
 * children one by one and constructs the object only after every lookup succeeds. A missing child
 * stops the search at once with an exception naming it, so callers never see a half-filled
 * binding. tablePayTipControls is held as a GridLayout; the other fields are PosButton or
 * PosThemeText views.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosButton;
import cloud.talbeza.pos.views.PosThemeText;

public final class TableTipLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton tablePayClear;

  @NonNull
  public final PosButton tablePayCustomTip;

  @NonNull
  public final PosThemeText tablePayDiscounts;

  @NonNull
  public final PosButton tablePayPay;

  @NonNull
  public final PosThemeText tablePayPayAmount;

  @NonNull
  public final PosThemeText tablePaySubtotal;

  @NonNull
  public final PosThemeText tablePayTax;

  @NonNull
  public final PosThemeText tablePayTip;

  /**
   * Typed as GridLayout, so the view under table_pay_tip_controls must be a GridLayout or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final GridLayout tablePayTipControls;

  @NonNull
  public final PosThemeText tablePayTotal;

  private TableTipLayoutBinding(@NonNull LinearLayout rootView, @NonNull PosButton tablePayClear,
      @NonNull PosButton tablePayCustomTip, @NonNull PosThemeText tablePayDiscounts,
      @NonNull PosButton tablePayPay, @NonNull PosThemeText tablePayPayAmount,
      @NonNull PosThemeText tablePaySubtotal, @NonNull PosThemeText tablePayTax,
      @NonNull PosThemeText tablePayTip, @NonNull GridLayout tablePayTipControls,
      @NonNull PosThemeText tablePayTotal) {
    this.rootView = rootView;
    this.tablePayClear = tablePayClear;
    this.tablePayCustomTip = tablePayCustomTip;
    this.tablePayDiscounts = tablePayDiscounts;
    this.tablePayPay = tablePayPay;
    this.tablePayPayAmount = tablePayPayAmount;
    this.tablePaySubtotal = tablePaySubtotal;
    this.tablePayTax = tablePayTax;
    this.tablePayTip = tablePayTip;
    this.tablePayTipControls = tablePayTipControls;
    this.tablePayTotal = tablePayTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when attachToParent is true, then calls addView itself.
   * Passing a parent still lets the inflater size the layout params against it; asking to attach
   * with a null parent throws at addView.
   */
  @NonNull
  public static TableTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, clear first and total last, and id is updated before each one. If
   * table_pay_tax is the only absent view, the first six are found, id is set to the tax id, the
   * lookup returns null, and the break carries that id to the exception; tip, tip controls and
   * total are not searched.
   */
  @NonNull
  public static TableTipLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.table_pay_clear;
      PosButton tablePayClear = ViewBindings.findChildViewById(rootView, id);
      if (tablePayClear == null) {
        break missingId;
      }

      id = R.id.table_pay_custom_tip;
      PosButton tablePayCustomTip = ViewBindings.findChildViewById(rootView, id);
      if (tablePayCustomTip == null) {
        break missingId;
      }

      id = R.id.table_pay_discounts;
      PosThemeText tablePayDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (tablePayDiscounts == null) {
        break missingId;
      }

      id = R.id.table_pay_pay;
      PosButton tablePayPay = ViewBindings.findChildViewById(rootView, id);
      if (tablePayPay == null) {
        break missingId;
      }

      id = R.id.table_pay_pay_amount;
      PosThemeText tablePayPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tablePayPayAmount == null) {
        break missingId;
      }

      id = R.id.table_pay_subtotal;
      PosThemeText tablePaySubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tablePaySubtotal == null) {
        break missingId;
      }

      id = R.id.table_pay_tax;
      PosThemeText tablePayTax = ViewBindings.findChildViewById(rootView, id);
      if (tablePayTax == null) {
        break missingId;
      }

      id = R.id.table_pay_tip;
      PosThemeText tablePayTip = ViewBindings.findChildViewById(rootView, id);
      if (tablePayTip == null) {
        break missingId;
      }

      id = R.id.table_pay_tip_controls;
      GridLayout tablePayTipControls = ViewBindings.findChildViewById(rootView, id);
      if (tablePayTipControls == null) {
        break missingId;
      }

      id = R.id.table_pay_total;
      PosThemeText tablePayTotal = ViewBindings.findChildViewById(rootView, id);
      if (tablePayTotal == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which is what backs the @NonNull on
      // every field.
      return new TableTipLayoutBinding((LinearLayout) rootView, tablePayClear, tablePayCustomTip,
          tablePayDiscounts, tablePayPay, tablePayPayAmount, tablePaySubtotal, tablePayTax,
          tablePayTip, tablePayTipControls, tablePayTotal);
    }
    // id still holds the value set just before the failed lookup, so the message names the view
    // that was missing, not the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
