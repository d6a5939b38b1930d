/*
 * Binds the inventory_display layout, whose root LinearLayout holds a single required PosDisplays
 * child. inflate produces the view and hands it to bind. bind looks up that child and either
 * returns the binding or throws a NullPointerException naming the missing ID.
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
import cloud.talbeza.pos.views.PosDisplays;

public final class InventoryDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The PosDisplays child found under R.id.displays. It is non-null in every binding, since bind
   * throws otherwise.
   */
  @NonNull
  public final PosDisplays displays;

  private InventoryDisplayBinding(@NonNull LinearLayout rootView, @NonNull PosDisplays displays) {
    this.rootView = rootView;
    this.displays = displays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inventory_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryDisplayBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always reports R.id.displays, which the message resolves
    // to a name ending in id/displays.
    missingId: {
      id = R.id.displays;
      PosDisplays displays = ViewBindings.findChildViewById(rootView, id);
      if (displays == null) {
        break missingId;
      }

      return new InventoryDisplayBinding((LinearLayout) rootView, displays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
