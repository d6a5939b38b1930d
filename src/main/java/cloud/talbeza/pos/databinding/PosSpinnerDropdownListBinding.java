/*
 * Wraps the pos_spinner_dropdown_list layout, whose root is a PosThemeText and which exposes no
 * child views, so callers reach it only through getRoot. Both inflate overloads lead into bind,
 * which checks for null and casts the root.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosThemeText;

public final class PosSpinnerDropdownListBinding implements ViewBinding {
  @NonNull
  private final PosThemeText rootView;

  private PosSpinnerDropdownListBinding(@NonNull PosThemeText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PosThemeText getRoot() {
    return rootView;
  }

  @NonNull
  public static PosSpinnerDropdownListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosSpinnerDropdownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent set layout parameters without attaching.
    // addView below does the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.pos_spinner_dropdown_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosSpinnerDropdownListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PosThemeText throws ClassCastException.
    return new PosSpinnerDropdownListBinding((PosThemeText) rootView);
  }
}
