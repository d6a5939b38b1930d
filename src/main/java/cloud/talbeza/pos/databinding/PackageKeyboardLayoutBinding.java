/*
 * Binds the package_keyboard_layout layout, a LinearLayout holding six PosButton keys, a
 * PosIconButton delete key and a PosButton enter key, and exposes each as a final field. Inflation
 * routes through bind, which resolves all eight children in a fixed order and throws on the first
 * one it cannot find, so a returned binding always has every field non-null.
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

public final class PackageKeyboardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton keyboard10;

  @NonNull
  public final PosButton keyboard12;

  @NonNull
  public final PosButton keyboard18;

  @NonNull
  public final PosButton keyboard24;

  @NonNull
  public final PosButton keyboard4;

  @NonNull
  public final PosButton keyboard6;

  @NonNull
  public final PosIconButton packageDel;

  @NonNull
  public final PosButton packageEnter;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private PackageKeyboardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosButton keyboard10, @NonNull PosButton keyboard12, @NonNull PosButton keyboard18,
      @NonNull PosButton keyboard24, @NonNull PosButton keyboard4, @NonNull PosButton keyboard6,
      @NonNull PosIconButton packageDel, @NonNull PosButton packageEnter) {
    this.rootView = rootView;
    this.keyboard10 = keyboard10;
    this.keyboard12 = keyboard12;
    this.keyboard18 = keyboard18;
    this.keyboard24 = keyboard24;
    this.keyboard4 = keyboard4;
    this.keyboard6 = keyboard6;
    this.packageDel = packageDel;
    this.packageEnter = packageEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes of the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.package_keyboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageKeyboardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order, and id is reassigned before each so the break carries the
    // failing one. Example: if keyboard_10 and keyboard_12 resolve but keyboard_18 does not, the
    // block exits with id set to keyboard_18 and the later five IDs are never checked.
    missingId: {
      id = R.id.keyboard_10;
      PosButton keyboard10 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard10 == null) {
        break missingId;
      }

      id = R.id.keyboard_12;
      PosButton keyboard12 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard12 == null) {
        break missingId;
      }

      id = R.id.keyboard_18;
      PosButton keyboard18 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard18 == null) {
        break missingId;
      }

      id = R.id.keyboard_24;
      PosButton keyboard24 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard24 == null) {
        break missingId;
      }

      id = R.id.keyboard_4;
      PosButton keyboard4 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard4 == null) {
        break missingId;
      }

      id = R.id.keyboard_6;
      PosButton keyboard6 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard6 == null) {
        break missingId;
      }

      id = R.id.package_del;
      PosIconButton packageDel = ViewBindings.findChildViewById(rootView, id);
      if (packageDel == null) {
        break missingId;
      }

      id = R.id.package_enter;
      PosButton packageEnter = ViewBindings.findChildViewById(rootView, id);
      if (packageEnter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new PackageKeyboardLayoutBinding((LinearLayout) rootView, keyboard10, keyboard12,
          keyboard18, keyboard24, keyboard4, keyboard6, packageDel, packageEnter);
    }
    // Resolves the numeric ID to its resource name so the exception message names the view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
