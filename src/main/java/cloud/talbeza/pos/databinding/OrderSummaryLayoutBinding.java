/*
 * Inflates or wraps order_summary_layout and exposes its LinearLayout root plus two required
 * children: orderItems, a LinearLayout, and orderScroller, a ScrollView. inflate produces the root
 * and hands it to bind. bind looks up orderItems and then orderScroller by id, and throws naming
 * the first one it cannot find.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class OrderSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderItems;

  @NonNull
  public final ScrollView orderScroller;

  private OrderSummaryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderItems, @NonNull ScrollView orderScroller) {
    this.rootView = rootView;
    this.orderItems = orderItems;
    this.orderScroller = orderScroller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives suitable layout params. Attaching is separate so
    // the value passed to bind is the root rather than the parent, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.order_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSummaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two lookups use findChildViewById on the same root. Example: if order_items is found
      // but order_scroller is not, the break leaves id at R.id.order_scroller and the exception
      // names it.
      id = R.id.order_items;
      LinearLayout orderItems = ViewBindings.findChildViewById(rootView, id);
      if (orderItems == null) {
        break missingId;
      }

      id = R.id.order_scroller;
      // A view with this id that is not a ScrollView throws ClassCastException on assignment
      // rather than being reported as missing.
      ScrollView orderScroller = ViewBindings.findChildViewById(rootView, id);
      if (orderScroller == null) {
        break missingId;
      }

      // orderItems and orderScroller are checked before the root is cast, so a wrong root type
      // surfaces here only after both lookups succeed.
      return new OrderSummaryLayoutBinding((LinearLayout) rootView, orderItems, orderScroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
