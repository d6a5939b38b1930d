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

/**
 * A view binding of {@link cloud.talbeza.pos.R.layout#inv_order_item_line_layout}
 * which contains specific references to the View within the layout XML file. Using this
 * class will prevent the need to look-up View references using {@link View#findViewById(int)}.
 */
public final class InvOrderItemLineLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated row. getRoot returns this same LinearLayout, so the whole row is added to
   * or removed from a parent through it.
   */
  private final LinearLayout rootView;

  /**
   * A reference to the View with ID inv_item_amount within its bound layout.
   */
  public final PosThemeText invItemAmount;

  /**
   * A reference to the View with ID inv_item_desc within its bound layout.
   */
  public final PosThemeText invItemDesc;

  /**
   * A reference to the View with ID inv_item_total within its bound layout.
   */
  public final PosThemeText invItemTotal;

  private InvOrderItemLineLayoutBinding(LinearLayout rootView, PosThemeText invItemAmount,
      PosThemeText invItemDesc, PosThemeText invItemTotal) {
    this.rootView = rootView;
    this.invItemAmount = invItemAmount;
    this.invItemDesc = invItemDesc;
    this.invItemTotal = invItemTotal;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link InvOrderItemLineLayoutBinding} from the given
   * {@link LayoutInflater} without a parent view.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the binding
   */
  @NonNull
  public static InvOrderItemLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link InvOrderItemLineLayoutBinding} from the given {@link
   * LayoutInflater}.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the binding
   * @param parent optional parent whose layout params are used for the inflated view
   * @param attachToParent whether the inflated hierarchy should be attached to {@code parent}
   */
  @NonNull
  public static InvOrderItemLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params. Passing true
    // here would make inflate return parent instead of the row, and bind would then search the
    // wrong hierarchy.
    View root = inflater.inflate(R.layout.inv_order_item_line_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this throws
      // NullPointerException. The one-argument inflate always passes null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view hierarchy to a new instance of
   * {@link InvOrderItemLineLayoutBinding}.
   *
   * @param rootView the root View of the inflated hierarchy
   * @return an instance of {@link InvOrderItemLineLayoutBinding} bound to the root {@link View}
   * provided
   * @throws NullPointerException if any required view is absent
   */
  @NonNull
  public static InvOrderItemLineLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first view not found. Views
    // after that one are never checked.
    int id;
    missingId: {
      id = R.id.inv_item_amount;
      PosThemeText invItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (invItemAmount == null) {
        break missingId;
      }

      id = R.id.inv_item_desc;
      PosThemeText invItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (invItemDesc == null) {
        break missingId;
      }

      id = R.id.inv_item_total;
      PosThemeText invItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (invItemTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all three children
      // were found.
      return new InvOrderItemLineLayoutBinding((LinearLayout) rootView, invItemAmount, invItemDesc,
          invItemTotal);
    }
    // Reached only by break missingId, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
