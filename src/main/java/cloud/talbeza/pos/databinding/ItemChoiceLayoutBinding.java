/*
 * Binds item_choice_layout, a LinearLayout row with a PosButton (choice_desc) and a PosIconButton
 * (choice_select). inflate builds the hierarchy and hands the root to bind. bind looks both
 * children up in that order and fails with NullPointerException naming the first absent ID.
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

public final class ItemChoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton choiceDesc;

  @NonNull
  public final PosIconButton choiceSelect;

  private ItemChoiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosButton choiceDesc, @NonNull PosIconButton choiceSelect) {
    this.rootView = rootView;
    this.choiceDesc = choiceDesc;
    this.choiceSelect = choiceSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. When a lookup returns null, the break leaves it set to that
    // ID, and getResourceName turns it into the name used in the exception message.
    int id;
    missingId: {
      id = R.id.choice_desc;
      PosButton choiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (choiceDesc == null) {
        break missingId;
      }

      id = R.id.choice_select;
      PosIconButton choiceSelect = ViewBindings.findChildViewById(rootView, id);
      if (choiceSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemChoiceLayoutBinding((LinearLayout) rootView, choiceDesc, choiceSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
