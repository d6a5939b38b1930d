/*
 * Binds the item_action layout: a LinearLayout root that holds one PosButton. inflate creates the
 * hierarchy and passes it to bind. bind looks the button up among the root's children and builds
 * the binding, or throws NullPointerException with the button's resource name when it is absent.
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

public final class ItemActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the root itself to this field, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout itemAction;

  @NonNull
  public final PosButton itemActionButton;

  private ItemActionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemAction,
      @NonNull PosButton itemActionButton) {
    this.rootView = rootView;
    this.itemAction = itemAction;
    this.itemActionButton = itemActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // view explicitly. Passing true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout itemAction = (LinearLayout) rootView;

      id = R.id.item_action_button;
      PosButton itemActionButton = ViewBindings.findChildViewById(rootView, id);
      if (itemActionButton == null) {
        break missingId;
      }

      return new ItemActionBinding((LinearLayout) rootView, itemAction, itemActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
