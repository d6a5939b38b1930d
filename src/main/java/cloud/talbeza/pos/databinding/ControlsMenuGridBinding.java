/*
 * Binds the controls menu grid layout, exposing one GridLayout through both getRoot and the
 * controlsMenuGrid field. bind checks the root for null and uses it for both without searching for
 * any child.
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

public final class ControlsMenuGridBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the one
   * view.
   */
  @NonNull
  public final GridLayout controlsMenuGrid;

  private ControlsMenuGridBinding(@NonNull GridLayout rootView,
      @NonNull GridLayout controlsMenuGrid) {
    this.rootView = rootView;
    this.controlsMenuGrid = controlsMenuGrid;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsMenuGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsMenuGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controls_menu_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsMenuGridBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is done because the root itself serves as this view, so only the root's type
    // matters; a root that is not a GridLayout throws ClassCastException.
    GridLayout controlsMenuGrid = (GridLayout) rootView;

    return new ControlsMenuGridBinding((GridLayout) rootView, controlsMenuGrid);
  }
}
