/*
 * Gives typed access to one inventory_item_line row: a root LinearLayout, a nested LinearLayout
 * and three PosText children. Rows come either from inflate, which inflates the layout and
 * delegates, or from bind on an existing view. bind checks the four children in order and throws
 * on the first missing one, so a returned binding has every field set.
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

public final class InventoryItemLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.inventory_item_layout. getRoot returns rootView, not this view, so code that
   * needs the row's outermost view must use getRoot.
   */
  @NonNull
  public final LinearLayout inventoryItemLayout;

  @NonNull
  public final PosText inventoryItemLineCount;

  @NonNull
  public final PosText inventoryItemLineDesc;

  @NonNull
  public final PosText inventoryItemLineQuantity;

  private InventoryItemLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inventoryItemLayout, @NonNull PosText inventoryItemLineCount,
      @NonNull PosText inventoryItemLineDesc, @NonNull PosText inventoryItemLineQuantity) {
    this.rootView = rootView;
    this.inventoryItemLayout = inventoryItemLayout;
    this.inventoryItemLineCount = inventoryItemLineCount;
    this.inventoryItemLineDesc = inventoryItemLineDesc;
    this.inventoryItemLineQuantity = inventoryItemLineQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while deferring attachment gives the root layout params matched to parent.
   * Attaching afterwards with addView requires parent to be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static InventoryItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inventory_item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryItemLineBinding bind(@NonNull View rootView) {
    int id;
    // On a missing child, break leaves id set to that child's ID. For example, a row lacking only
    // inventory_item_line_quantity passes three lookups, breaks on the fourth, and the message
    // names id/inventory_item_line_quantity.
    missingId: {
      id = R.id.inventory_item_layout;
      LinearLayout inventoryItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (inventoryItemLayout == null) {
        break missingId;
      }

      id = R.id.inventory_item_line_count;
      PosText inventoryItemLineCount = ViewBindings.findChildViewById(rootView, id);
      if (inventoryItemLineCount == null) {
        break missingId;
      }

      id = R.id.inventory_item_line_desc;
      PosText inventoryItemLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (inventoryItemLineDesc == null) {
        break missingId;
      }

      id = R.id.inventory_item_line_quantity;
      PosText inventoryItemLineQuantity = ViewBindings.findChildViewById(rootView, id);
      if (inventoryItemLineQuantity == null) {
        break missingId;
      }

      return new InventoryItemLineBinding((LinearLayout) rootView, inventoryItemLayout,
          inventoryItemLineCount, inventoryItemLineDesc, inventoryItemLineQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
