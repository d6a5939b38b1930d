/*
 * Binds item_edit_layout, a form with two PosEditText fields (desc, sku), three Spinners
 * (departments, deposits, taxes) and two plain Views (cost, price). bind checks all seven children
 * in field order and builds the binding only when every one is present. The first missing one ends
 * the lookup, and its resource name goes into a NullPointerException. Both inflate overloads go
 * through bind, so an instance never holds a null field.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosEditText;

public final class ItemEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are reachable without a cast; the same holds for
   * itemEditPrice.
   */
  @NonNull
  public final View itemEditCost;

  @NonNull
  public final Spinner itemEditDepartments;

  @NonNull
  public final Spinner itemEditDeposits;

  @NonNull
  public final PosEditText itemEditDesc;

  @NonNull
  public final View itemEditPrice;

  @NonNull
  public final PosEditText itemEditSku;

  @NonNull
  public final Spinner itemEditTaxes;

  private ItemEditLayoutBinding(@NonNull LinearLayout rootView, @NonNull View itemEditCost,
      @NonNull Spinner itemEditDepartments, @NonNull Spinner itemEditDeposits,
      @NonNull PosEditText itemEditDesc, @NonNull View itemEditPrice,
      @NonNull PosEditText itemEditSku, @NonNull Spinner itemEditTaxes) {
    this.rootView = rootView;
    this.itemEditCost = itemEditCost;
    this.itemEditDepartments = itemEditDepartments;
    this.itemEditDeposits = itemEditDeposits;
    this.itemEditDesc = itemEditDesc;
    this.itemEditPrice = itemEditPrice;
    this.itemEditSku = itemEditSku;
    this.itemEditTaxes = itemEditTaxes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps the view
    // unattached until the explicit addView below.
    View root = inflater.inflate(R.layout.item_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditLayoutBinding bind(@NonNull View rootView) {
    // Holds the last ID tried. When a lookup fails, the exception reports this ID, so the order
    // below decides which view is named if several are absent. For example, with both
    // item_edit_cost and item_edit_taxes missing, only item_edit_cost is reported.
    int id;
    missingId: {
      id = R.id.item_edit_cost;
      View itemEditCost = ViewBindings.findChildViewById(rootView, id);
      if (itemEditCost == null) {
        break missingId;
      }

      id = R.id.item_edit_departments;
      Spinner itemEditDepartments = ViewBindings.findChildViewById(rootView, id);
      if (itemEditDepartments == null) {
        break missingId;
      }

      id = R.id.item_edit_deposits;
      Spinner itemEditDeposits = ViewBindings.findChildViewById(rootView, id);
      if (itemEditDeposits == null) {
        break missingId;
      }

      id = R.id.item_edit_desc;
      PosEditText itemEditDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemEditDesc == null) {
        break missingId;
      }

      id = R.id.item_edit_price;
      View itemEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemEditPrice == null) {
        break missingId;
      }

      id = R.id.item_edit_sku;
      PosEditText itemEditSku = ViewBindings.findChildViewById(rootView, id);
      if (itemEditSku == null) {
        break missingId;
      }

      id = R.id.item_edit_taxes;
      Spinner itemEditTaxes = ViewBindings.findChildViewById(rootView, id);
      if (itemEditTaxes == null) {
        break missingId;
      }

      return new ItemEditLayoutBinding((LinearLayout) rootView, itemEditCost, itemEditDepartments,
          itemEditDeposits, itemEditDesc, itemEditPrice, itemEditSku, itemEditTaxes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
