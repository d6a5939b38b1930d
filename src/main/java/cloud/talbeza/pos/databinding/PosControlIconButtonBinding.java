/*
 * Wraps pos_control_icon_button, a LinearLayout root with one PosIconButton child exposed as
 * controlText. Callers either inflate fresh views or bind existing ones; both paths end in bind,
 * which refuses to build a binding unless the child with ID control_text is present.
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
import cloud.talbeza.pos.views.PosIconButton;

public final class PosControlIconButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosIconButton controlText;

  private PosControlIconButtonBinding(@NonNull LinearLayout rootView,
      @NonNull PosIconButton controlText) {
    this.rootView = rootView;
    this.controlText = controlText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosControlIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosControlIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the parent's layout params while leaving attachment to the
    // following addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pos_control_icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosControlIconButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.control_text;
      PosIconButton controlText = ViewBindings.findChildViewById(rootView, id);
      if (controlText == null) {
        break missingId;
      }

      return new PosControlIconButtonBinding((LinearLayout) rootView, controlText);
    }
    // Only reached via the break; the resource name of control_text goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
