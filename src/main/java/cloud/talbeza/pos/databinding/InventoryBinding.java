/*
 * Wraps the root LinearLayout of the inventory layout and exposes it as the binding root. The
 * layout has no child references, so bind only checks the root for null and casts it. Both inflate
 * overloads end in bind, so every instance is built the same way.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cloud.talbeza.pos.R;

public final class InventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private InventoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryBinding bind(@NonNull View rootView) {
    // This is the only guard, since no child lookups can fail. A root that is not a LinearLayout
    // fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InventoryBinding((LinearLayout) rootView);
  }
}
