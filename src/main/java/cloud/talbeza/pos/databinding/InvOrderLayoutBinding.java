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
import cloud.talbeza.pos.views.PosTabsView;
import cloud.talbeza.pos.views.PosThemeText;

/**
 * A view binding of {@link cloud.talbeza.pos.R.layout#inv_order_layout}
 * which contains specific references to the View within the layout XML file. Using this
 * class will prevent the need to look-up View references using {@link View#findViewById(int)}.
 */
public final class InvOrderLayoutBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. It is cast from the bound view, so the layout root must be a
   * LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * A reference to the View with ID inv_curr_item within its bound layout.
   */
  public final PosThemeText invCurrItem;

  /**
   * A reference to the View with ID inv_order_amount_total within its bound layout.
   */
  public final PosThemeText invOrderAmountTotal;

  /**
   * A reference to the View with ID inv_order_controls within its bound layout.
   */
  public final PosIconText invOrderControls;

  /**
   * A reference to the View with ID inv_order_count_total within its bound layout.
   */
  public final PosThemeText invOrderCountTotal;

  /**
   * A reference to the View with ID inv_order_item_amount_count within its bound layout.
   */
  public final PosThemeText invOrderItemAmountCount;

  /**
   * A reference to the View with ID inv_order_item_total within its bound layout.
   */
  public final PosThemeText invOrderItemTotal;

  /**
   * A reference to the View with ID inv_order_tabs within its bound layout.
   */
  public final PosTabsView invOrderTabs;

  private InvOrderLayoutBinding(LinearLayout rootView, PosThemeText invCurrItem,
      PosThemeText invOrderAmountTotal, PosIconText invOrderControls,
      PosThemeText invOrderCountTotal, PosThemeText invOrderItemAmountCount,
      PosThemeText invOrderItemTotal, PosTabsView invOrderTabs) {
    this.rootView = rootView;
    // invCurrItem, invOrderAmountTotal, invOrderItemAmountCount and invOrderItemTotal can arrive
    // null from bind. Callers must check them before use, while the other three are never null.
    this.invCurrItem = invCurrItem;
    this.invOrderAmountTotal = invOrderAmountTotal;
    this.invOrderControls = invOrderControls;
    this.invOrderCountTotal = invOrderCountTotal;
    this.invOrderItemAmountCount = invOrderItemAmountCount;
    this.invOrderItemTotal = invOrderItemTotal;
    this.invOrderTabs = invOrderTabs;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link InvOrderLayoutBinding} from the given {@link
   * LayoutInflater} without a parent view.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the binding
   */
  @NonNull
  public static InvOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link InvOrderLayoutBinding} from the given {@link
   * LayoutInflater}.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the binding
   * @param parent optional parent whose layout params are used for the inflated view
   * @param attachToParent whether the inflated hierarchy should be attached to {@code parent}
   */
  @NonNull
  public static InvOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that inflate returns the layout root rather than parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.inv_order_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view hierarchy to a new instance of {@link InvOrderLayoutBinding}.
   *
   * @param rootView the root View of the inflated hierarchy
   * @return an instance of {@link InvOrderLayoutBinding} bound to the root {@link View}
   * provided
   * @throws NullPointerException if any required view is absent
   */
  @NonNull
  public static InvOrderLayoutBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception names the first required view that is missing.
    int id;
    missingId: {
      // inv_curr_item, inv_order_amount_total, inv_order_item_amount_count and
      // inv_order_item_total are optional and may be null
      id = R.id.inv_curr_item;
      // Optional lookups still assign id but never break. A later required failure therefore
      // reports its own ID, not one of these.
      PosThemeText invCurrItem = ViewBindings.findChildViewById(rootView, id);

      id = R.id.inv_order_amount_total;
      PosThemeText invOrderAmountTotal = ViewBindings.findChildViewById(rootView, id);

      // Required views are checked in the order controls, count total, tabs. Only the first one
      // missing is reported.
      id = R.id.inv_order_controls;
      PosIconText invOrderControls = ViewBindings.findChildViewById(rootView, id);
      if (invOrderControls == null) {
        break missingId;
      }

      id = R.id.inv_order_count_total;
      PosThemeText invOrderCountTotal = ViewBindings.findChildViewById(rootView, id);
      if (invOrderCountTotal == null) {
        break missingId;
      }

      id = R.id.inv_order_item_amount_count;
      PosThemeText invOrderItemAmountCount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.inv_order_item_total;
      PosThemeText invOrderItemTotal = ViewBindings.findChildViewById(rootView, id);

      id = R.id.inv_order_tabs;
      PosTabsView invOrderTabs = ViewBindings.findChildViewById(rootView, id);
      if (invOrderTabs == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new InvOrderLayoutBinding((LinearLayout) rootView, invCurrItem, invOrderAmountTotal,
          invOrderControls, invOrderCountTotal, invOrderItemAmountCount, invOrderItemTotal,
          invOrderTabs);
    }
    // Reached only by break missingId. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
