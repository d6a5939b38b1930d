/*
 * Inflates the item modifiers actions layout and holds typed references to its root LinearLayout
 * and its two buttons, addText and modifiersComplete. Both inflate overloads end in bind, and bind
 * can also be called directly on a view already inflated from this layout. bind looks up each
 * child by ID and builds the binding only when every one is found.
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
import cloud.talbeza.pos.views.PosIconButton;

@SuppressWarnings("AndroidJdkLibsChecker")
public final class ItemModifiersActionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosIconButton addText;

  @NonNull
  public final PosButton modifiersComplete;

  private ItemModifiersActionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosIconButton addText, @NonNull PosButton modifiersComplete) {
    this.rootView = rootView;
    this.addText = addText;
    this.modifiersComplete = modifiersComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModifiersActionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModifiersActionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build layout params without
    // adding the view. Attaching happens below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_modifiers_actions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModifiersActionsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    // Children are checked in order, so when both are absent the error names add_text, the first
    // one looked up.
    missingId: {
      id = R.id.add_text;
      PosIconButton addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.modifiers_complete;
      PosButton modifiersComplete = ViewBindings.findChildViewById(rootView, id);
      if (modifiersComplete == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ItemModifiersActionsLayoutBinding((LinearLayout) rootView, addText,
          modifiersComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
