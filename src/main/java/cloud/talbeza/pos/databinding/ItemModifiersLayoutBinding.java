/*
 * Inflates the item modifiers layout and exposes its LinearLayout root and the single ListView
 * inside it. Both inflate overloads pass the view to bind, which finds the list by ID and throws
 * rather than return a binding with a null field.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

@SuppressWarnings("AndroidJdkLibsChecker")
public final class ItemModifiersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView modifiersList;

  private ItemModifiersLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView modifiersList) {
    this.rootView = rootView;
    this.modifiersList = modifiersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModifiersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModifiersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_modifiers_layout, parent, false);
    // A true flag with a null parent fails here, so the flag only makes sense when a parent is
    // given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModifiersLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.modifiers_list;
      ListView modifiersList = ViewBindings.findChildViewById(rootView, id);
      if (modifiersList == null) {
        break missingId;
      }

      return new ItemModifiersLayoutBinding((LinearLayout) rootView, modifiersList);
    }
    // id still holds the ID whose lookup failed, so getResourceName turns it into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
