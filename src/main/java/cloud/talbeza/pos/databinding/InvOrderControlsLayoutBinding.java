/*
 * Binds inv_order_controls_layout, a LinearLayout root holding four PosButton views. Both inflate
 * paths end in bind, which looks the buttons up in the order order_clear_counts,
 * order_controls_back, order_controls_home, order_send. The first null lookup ends the block and
 * the method throws a NullPointerException carrying that id's resource name; otherwise the four
 * buttons are stored in final fields.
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

public final class InvOrderControlsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton orderClearCounts;

  @NonNull
  public final PosButton orderControlsBack;

  @NonNull
  public final PosButton orderControlsHome;

  @NonNull
  public final PosButton orderSend;

  /**
   * The four PosButton parameters are interchangeable to the compiler, so the order here and at
   * the call in bind is what pairs each id with its field.
   */
  private InvOrderControlsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosButton orderClearCounts, @NonNull PosButton orderControlsBack,
      @NonNull PosButton orderControlsHome, @NonNull PosButton orderSend) {
    this.rootView = rootView;
    this.orderClearCounts = orderClearCounts;
    this.orderControlsBack = orderControlsBack;
    this.orderControlsHome = orderControlsHome;
    this.orderSend = orderSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvOrderControlsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvOrderControlsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached. When
    // attachToParent is true, addView attaches it afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.inv_order_controls_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvOrderControlsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.order_clear_counts;
      PosButton orderClearCounts = ViewBindings.findChildViewById(rootView, id);
      if (orderClearCounts == null) {
        break missingId;
      }

      id = R.id.order_controls_back;
      PosButton orderControlsBack = ViewBindings.findChildViewById(rootView, id);
      if (orderControlsBack == null) {
        break missingId;
      }

      id = R.id.order_controls_home;
      PosButton orderControlsHome = ViewBindings.findChildViewById(rootView, id);
      if (orderControlsHome == null) {
        break missingId;
      }

      id = R.id.order_send;
      PosButton orderSend = ViewBindings.findChildViewById(rootView, id);
      if (orderSend == null) {
        break missingId;
      }

      return new InvOrderControlsLayoutBinding((LinearLayout) rootView, orderClearCounts,
          orderControlsBack, orderControlsHome, orderSend);
    }
    // Reached only through a break, after id was set to the lookup that failed; getResourceName
    // turns that integer back into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
