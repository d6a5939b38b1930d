/*
 * Wraps the view tree inflated from R.layout.number_keyboard_layout_save and exposes twelve
 * descendants as final fields. Ids keyboard_0 to keyboard_9 are typed PosButton, and keyboard_del
 * and keyboard_enter are typed PosIconButton. The inflate methods inflate the layout and pass the
 * root to bind. bind looks up each id in order, throws on the first one absent, and otherwise
 * builds the instance through the private constructor. It resolves ids only under the root it is
 * given, even though several id names match those in KeyboardAlphaSaveBinding.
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

/**
 * Instances are created only by bind, so none of the twelve key fields is ever null on a
 * constructed instance.
 */
public final class NumberKeyboardLayoutSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton keyboard0;

  @NonNull
  public final PosButton keyboard1;

  @NonNull
  public final PosButton keyboard2;

  @NonNull
  public final PosButton keyboard3;

  @NonNull
  public final PosButton keyboard4;

  @NonNull
  public final PosButton keyboard5;

  @NonNull
  public final PosButton keyboard6;

  @NonNull
  public final PosButton keyboard7;

  @NonNull
  public final PosButton keyboard8;

  @NonNull
  public final PosButton keyboard9;

  @NonNull
  public final PosIconButton keyboardDel;

  @NonNull
  public final PosIconButton keyboardEnter;

  private NumberKeyboardLayoutSaveBinding(@NonNull LinearLayout rootView,
      @NonNull PosButton keyboard0, @NonNull PosButton keyboard1, @NonNull PosButton keyboard2,
      @NonNull PosButton keyboard3, @NonNull PosButton keyboard4, @NonNull PosButton keyboard5,
      @NonNull PosButton keyboard6, @NonNull PosButton keyboard7, @NonNull PosButton keyboard8,
      @NonNull PosButton keyboard9, @NonNull PosIconButton keyboardDel,
      @NonNull PosIconButton keyboardEnter) {
    this.rootView = rootView;
    this.keyboard0 = keyboard0;
    this.keyboard1 = keyboard1;
    this.keyboard2 = keyboard2;
    this.keyboard3 = keyboard3;
    this.keyboard4 = keyboard4;
    this.keyboard5 = keyboard5;
    this.keyboard6 = keyboard6;
    this.keyboard7 = keyboard7;
    this.keyboard8 = keyboard8;
    this.keyboard9 = keyboard9;
    this.keyboardDel = keyboardDel;
    this.keyboardEnter = keyboardEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and its layout_ attributes get no parent
   * LayoutParams.
   */
  @NonNull
  public static NumberKeyboardLayoutSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberKeyboardLayoutSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true, and a failed bind afterwards leaves the root attached.
    View root = inflater.inflate(R.layout.number_keyboard_layout_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any root works if it is a LinearLayout holding all twelve ids; a view found with the wrong
   * class fails its assignment with ClassCastException instead of being treated as missing.
   */
  @NonNull
  public static NumberKeyboardLayoutSaveBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      // Lookup order is digits first, then keyboard_del, then keyboard_enter; with keyboard_5 and
      // keyboard_enter both absent, only keyboard_5 is reported.
      id = R.id.keyboard_0;
      PosButton keyboard0 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard0 == null) {
        break missingId;
      }

      id = R.id.keyboard_1;
      PosButton keyboard1 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard1 == null) {
        break missingId;
      }

      id = R.id.keyboard_2;
      PosButton keyboard2 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard2 == null) {
        break missingId;
      }

      id = R.id.keyboard_3;
      PosButton keyboard3 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard3 == null) {
        break missingId;
      }

      id = R.id.keyboard_4;
      PosButton keyboard4 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard4 == null) {
        break missingId;
      }

      id = R.id.keyboard_5;
      PosButton keyboard5 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard5 == null) {
        break missingId;
      }

      id = R.id.keyboard_6;
      PosButton keyboard6 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard6 == null) {
        break missingId;
      }

      id = R.id.keyboard_7;
      PosButton keyboard7 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard7 == null) {
        break missingId;
      }

      id = R.id.keyboard_8;
      PosButton keyboard8 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard8 == null) {
        break missingId;
      }

      id = R.id.keyboard_9;
      PosButton keyboard9 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard9 == null) {
        break missingId;
      }

      id = R.id.keyboard_del;
      PosIconButton keyboardDel = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDel == null) {
        break missingId;
      }

      id = R.id.keyboard_enter;
      PosIconButton keyboardEnter = ViewBindings.findChildViewById(rootView, id);
      if (keyboardEnter == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast to LinearLayout is the only
      // check made on the root's own type.
      return new NumberKeyboardLayoutSaveBinding((LinearLayout) rootView, keyboard0, keyboard1,
          keyboard2, keyboard3, keyboard4, keyboard5, keyboard6, keyboard7, keyboard8, keyboard9,
          keyboardDel, keyboardEnter);
    }
    // The full resource name, for example one ending in id/keyboard_enter, makes the message point
    // at the exact id the bound tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
