/*
 * Binds item_image_action, a LinearLayout holding a PosText and an ImageView. bind reuses the root
 * as the itemAction field, then looks up the two children and throws NullPointerException naming
 * the first one absent. inflate feeds its freshly inflated root through the same path.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosText;

public final class ItemImageActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout itemAction;

  @NonNull
  public final PosText itemImageActionText;

  @NonNull
  public final ImageView itemImageActionView;

  private ItemImageActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAction, @NonNull PosText itemImageActionText,
      @NonNull ImageView itemImageActionView) {
    this.rootView = rootView;
    this.itemAction = itemAction;
    this.itemImageActionText = itemImageActionText;
    this.itemImageActionView = itemImageActionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, so it can never be the missing view. A
      // root that is not a LinearLayout fails this cast with ClassCastException before any lookup
      // runs.
      LinearLayout itemAction = (LinearLayout) rootView;

      id = R.id.item_image_action_text;
      PosText itemImageActionText = ViewBindings.findChildViewById(rootView, id);
      if (itemImageActionText == null) {
        break missingId;
      }

      id = R.id.item_image_action_view;
      ImageView itemImageActionView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageActionView == null) {
        break missingId;
      }

      return new ItemImageActionBinding((LinearLayout) rootView, itemAction, itemImageActionText,
          itemImageActionView);
    }
    // Reached only through break, with id holding the failed lookup. getResourceName turns that
    // number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
