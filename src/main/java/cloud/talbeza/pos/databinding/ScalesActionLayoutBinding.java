/*
 * Connects the scales_action_layout layout, whose root is a single PosButton, to code; the root
 * and scalesAcceptWeight are the same button object.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosButton;

public final class ScalesActionLayoutBinding implements ViewBinding {
  @NonNull
  private final PosButton rootView;

  @NonNull
  public final PosButton scalesAcceptWeight;

  private ScalesActionLayoutBinding(@NonNull PosButton rootView,
      @NonNull PosButton scalesAcceptWeight) {
    this.rootView = rootView;
    this.scalesAcceptWeight = scalesAcceptWeight;
  }

  @Override
  @NonNull
  public PosButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ScalesActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScalesActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scales_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScalesActionLayoutBinding bind(@NonNull View rootView) {
    // With no child to look up, this null check is the only validation bind performs before the
    // casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root itself rather than a child found by ID, so a root of another type
    // throws ClassCastException instead of the missing-view error.
    PosButton scalesAcceptWeight = (PosButton) rootView;

    return new ScalesActionLayoutBinding((PosButton) rootView, scalesAcceptWeight);
  }
}
