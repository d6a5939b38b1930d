/*
 * Binds the outline_control_button layout: it inflates or wraps a LinearLayout root and resolves
 * its single MaterialButton child, so callers get a typed reference instead of repeated
 * findViewById calls. Both inflate overloads end in bind, which does the lookup and fails fast
 * when the button is absent.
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

import com.google.android.material.button.MaterialButton;

public final class OutlineControlButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton controlButton;

  private OutlineControlButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton controlButton) {
    this.rootView = rootView;
    this.controlButton = controlButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlineControlButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutlineControlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching
    // happens below, and passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.outline_control_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutlineControlButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call with id still holding
    // the missing view's ID.
    missingId: {
      id = R.id.control_button;
      MaterialButton controlButton = ViewBindings.findChildViewById(rootView, id);
      if (controlButton == null) {
        break missingId;
      }

      return new OutlineControlButtonBinding((LinearLayout) rootView, controlButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
