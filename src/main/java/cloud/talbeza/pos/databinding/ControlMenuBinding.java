/*
 * Binds the control menu layout, whose root is a GridLayout with no named children, so the binding
 * carries only that root. Both inflate overloads end in bind, which checks for null and then
 * casts.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cloud.talbeza.pos.R;

public final class ControlMenuBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  private ControlMenuBinding(@NonNull GridLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlMenuBinding bind(@NonNull View rootView) {
    // No child lookups follow, so a null root is caught here with the message rootView, and a root
    // that is not a GridLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ControlMenuBinding((GridLayout) rootView);
  }
}
