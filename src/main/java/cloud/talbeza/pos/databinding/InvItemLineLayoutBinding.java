/*
 * Gives typed access to one inv_item_line_layout row: a LinearLayout root with two PosThemeText
 * views. bind resolves inv_item_desc first and then inv_item_quantity, throwing with the missing
 * one's resource name. Callers that bind an existing row view therefore get either both texts or
 * an exception.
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

public final class InvItemLineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosThemeText invItemDesc;

  @NonNull
  public final PosThemeText invItemQuantity;

  private InvItemLineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosThemeText invItemDesc, @NonNull PosThemeText invItemQuantity) {
    this.rootView = rootView;
    this.invItemDesc = invItemDesc;
    this.invItemQuantity = invItemQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvItemLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row comes back unattached and is not given
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvItemLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inv_item_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvItemLineLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      // inv_item_desc is also looked up in InvMainLayoutBinding; this lookup is scoped to this
      // rootView, so it finds this row's text only.
      id = R.id.inv_item_desc;
      PosThemeText invItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (invItemDesc == null) {
        break missingId;
      }

      id = R.id.inv_item_quantity;
      PosThemeText invItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (invItemQuantity == null) {
        break missingId;
      }

      // Both texts are non-null here; the root must be a LinearLayout or the cast throws.
      return new InvItemLineLayoutBinding((LinearLayout) rootView, invItemDesc, invItemQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
