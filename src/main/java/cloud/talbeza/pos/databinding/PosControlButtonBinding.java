/*
 * Wraps the pos_control_button layout: a LinearLayout root whose one MaterialButton child is found
 * by ID and held in controlButton. inflate creates the views and hands them to bind, the single
 * place that resolves the child and constructs the binding.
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

public final class PosControlButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton controlButton;

  private PosControlButtonBinding(@NonNull LinearLayout rootView,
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
  public static PosControlButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosControlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the flag is honoured by the addView call below, so passing true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.pos_control_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosControlButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // A failed lookup breaks out of this block, skipping construction and leaving id set for the
    // error message.
    missingId: {
      id = R.id.control_button;
      MaterialButton controlButton = ViewBindings.findChildViewById(rootView, id);
      if (controlButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws.
      return new PosControlButtonBinding((LinearLayout) rootView, controlButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
