/*
 * Wraps the control_button layout: inflate builds the view tree and hands its root to bind, which
 * looks up the one required MaterialButton and stores it next to the root LinearLayout. Callers
 * reach the button through the public field and the whole tree through getRoot.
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

public final class ControlButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton controlButton;

  private ControlButtonBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton controlButton) {
    this.rootView = rootView;
    this.controlButton = controlButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters and
    // attaching happens below. Passing true for attachToParent needs a non-null parent, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.control_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the throw below, with id still holding
    // the resource that was not found, so the message names it.
    missingId: {
      id = R.id.control_button;
      MaterialButton controlButton = ViewBindings.findChildViewById(rootView, id);
      if (controlButton == null) {
        break missingId;
      }

      return new ControlButtonBinding((LinearLayout) rootView, controlButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
