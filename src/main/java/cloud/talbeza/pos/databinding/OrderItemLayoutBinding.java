/*
 * Inflates or wraps order_item_layout, a LinearLayout whose two required PosThemeText children are
 * orderItemDesc and orderItemQuantity. inflate creates the root and optionally attaches it, then
 * defers to bind. bind looks the two children up in order and either builds the binding or throws
 * naming the first missing id.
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
import cloud.talbeza.pos.views.PosThemeText;

public final class OrderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosThemeText orderItemDesc;

  @NonNull
  public final PosThemeText orderItemQuantity;

  private OrderItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosThemeText orderItemDesc, @NonNull PosThemeText orderItemQuantity) {
    this.rootView = rootView;
    this.orderItemDesc = orderItemDesc;
    this.orderItemQuantity = orderItemQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to inflate for layout params only; the root is attached by hand so that
    // it, not the parent, reaches bind. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.order_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Description is checked before quantity, with id reassigned before each lookup. Example: if
      // order_item_desc exists but order_item_quantity does not, the break leaves id at
      // R.id.order_item_quantity and the message reports that name.
      id = R.id.order_item_desc;
      PosThemeText orderItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderItemDesc == null) {
        break missingId;
      }

      id = R.id.order_item_quantity;
      PosThemeText orderItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (orderItemQuantity == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a root of another type fails
      // with ClassCastException at this point.
      return new OrderItemLayoutBinding((LinearLayout) rootView, orderItemDesc, orderItemQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
