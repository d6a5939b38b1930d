/*
 * Binds item_modifier_layout, a LinearLayout row with three PosIconButtons (add, clear, sub) and a
 * PosThemeText description. bind looks up the four children in the order add, clear, desc, sub,
 * and constructs the binding only when all are found. Otherwise it throws NullPointerException
 * with the resource name of the first missing one. Each inflate overload hands its root to bind,
 * so both share that check.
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
import cloud.talbeza.pos.views.PosIconButton;
import cloud.talbeza.pos.views.PosThemeText;

public final class ItemModifierLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosIconButton modifierAdd;

  @NonNull
  public final PosIconButton modifierClear;

  @NonNull
  public final PosThemeText modifierDesc;

  @NonNull
  public final PosIconButton modifierSub;

  /**
   * Private, so instances come only from bind, which passes non-null views for every field.
   */
  private ItemModifierLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosIconButton modifierAdd, @NonNull PosIconButton modifierClear,
      @NonNull PosThemeText modifierDesc, @NonNull PosIconButton modifierSub) {
    this.rootView = rootView;
    this.modifierAdd = modifierAdd;
    this.modifierClear = modifierClear;
    this.modifierDesc = modifierDesc;
    this.modifierSub = modifierSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModifierLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModifierLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when attachToParent is false. Passing true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.item_modifier_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModifierLayoutBinding bind(@NonNull View rootView) {
    // For example, if modifier_clear is absent, id holds R.id.modifier_clear at the break. The
    // message then names that resource, and modifier_desc and modifier_sub are never searched.
    int id;
    missingId: {
      id = R.id.modifier_add;
      PosIconButton modifierAdd = ViewBindings.findChildViewById(rootView, id);
      if (modifierAdd == null) {
        break missingId;
      }

      id = R.id.modifier_clear;
      PosIconButton modifierClear = ViewBindings.findChildViewById(rootView, id);
      if (modifierClear == null) {
        break missingId;
      }

      id = R.id.modifier_desc;
      PosThemeText modifierDesc = ViewBindings.findChildViewById(rootView, id);
      if (modifierDesc == null) {
        break missingId;
      }

      id = R.id.modifier_sub;
      PosIconButton modifierSub = ViewBindings.findChildViewById(rootView, id);
      if (modifierSub == null) {
        break missingId;
      }

      return new ItemModifierLayoutBinding((LinearLayout) rootView, modifierAdd, modifierClear,
          modifierDesc, modifierSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
