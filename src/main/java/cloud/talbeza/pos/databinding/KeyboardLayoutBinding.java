/*
 * Binds the keyboard_layout container and its two LinearLayout children, following the same
 * inflate-then-bind path and the same first-missing-ID error as the alpha key binding.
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

public final class KeyboardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout keyboardKeys;

  @NonNull
  public final LinearLayout keyboardView;

  private KeyboardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout keyboardKeys, @NonNull LinearLayout keyboardView) {
    this.rootView = rootView;
    this.keyboardKeys = keyboardKeys;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching, so layout params come from the parent while bind
    // searches the inflated root.
    View root = inflater.inflate(R.layout.keyboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // keyboard_keys is checked before keyboard_view, so if both are absent the error names
    // keyboard_keys.
    missingId: {
      id = R.id.keyboard_keys;
      LinearLayout keyboardKeys = ViewBindings.findChildViewById(rootView, id);
      if (keyboardKeys == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      LinearLayout keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws, even though both
      // children were found.
      return new KeyboardLayoutBinding((LinearLayout) rootView, keyboardKeys, keyboardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
