/*
 * Binds number_keyboard_layout, a LinearLayout holding a numeric keypad of twelve required views.
 * These are ten PosButton digit keys, keyboard0 to keyboard9, one PosIconButton numberDel, and one
 * PosButton numberEnter. The inflate overloads produce a root and pass it to bind. bind resolves
 * the twelve ids in a fixed order and builds the binding only when every one is present; otherwise
 * it throws at the first gap.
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

public final class NumberKeyboardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The digit in each keyN field name matches the digit in the resource id it is bound from,
   * keyboard_0 through keyboard_9.
   */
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

  /**
   * numberDel is the only key typed as PosIconButton; every other key is a PosButton.
   */
  @NonNull
  public final PosIconButton numberDel;

  @NonNull
  public final PosButton numberEnter;

  /**
   * The constructor is private, so bind is the only path to an instance and every field it
   * receives has already passed a null check.
   */
  private NumberKeyboardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosButton keyboard0, @NonNull PosButton keyboard1, @NonNull PosButton keyboard2,
      @NonNull PosButton keyboard3, @NonNull PosButton keyboard4, @NonNull PosButton keyboard5,
      @NonNull PosButton keyboard6, @NonNull PosButton keyboard7, @NonNull PosButton keyboard8,
      @NonNull PosButton keyboard9, @NonNull PosIconButton numberDel,
      @NonNull PosButton numberEnter) {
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
    this.numberDel = numberDel;
    this.numberEnter = numberEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root correct layout params. addView
    // then attaches it separately, so the inflated root rather than the parent reaches bind.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.number_keyboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberKeyboardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks it up, and breaks on null, so the checks stop at the first missing
    // view. Example: with keyboard_0 to keyboard_4 present but keyboard_5 absent, the break leaves
    // id equal to R.id.keyboard_5. The lookups for keyboard_6 through number_enter never run, and
    // the message names keyboard_5.
    missingId: {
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

      id = R.id.number_del;
      // findChildViewById is generic, so the result is cast to PosIconButton on assignment. A view
      // with this id of another class throws ClassCastException here rather than taking the
      // missing-id path.
      PosIconButton numberDel = ViewBindings.findChildViewById(rootView, id);
      if (numberDel == null) {
        break missingId;
      }

      id = R.id.number_enter;
      PosButton numberEnter = ViewBindings.findChildViewById(rootView, id);
      if (numberEnter == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all twelve lookups succeed, so a root of another
      // type surfaces as ClassCastException at this point.
      return new NumberKeyboardLayoutBinding((LinearLayout) rootView, keyboard0, keyboard1,
          keyboard2, keyboard3, keyboard4, keyboard5, keyboard6, keyboard7, keyboard8, keyboard9,
          numberDel, numberEnter);
    }
    // getResourceName yields the full resource name of the failed id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
