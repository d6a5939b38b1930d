/*
 * Inflates or wraps number_input_layout, whose root is a ConstraintLayout, and exposes two
 * required PosText children, numberInputEcho and numberInputPrompt. inflate always finishes
 * through bind. bind looks the children up by id in a fixed order, and the first one it cannot
 * find aborts the bind with a NullPointerException naming that id.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosText;

public final class NumberInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PosText numberInputEcho;

  @NonNull
  public final PosText numberInputPrompt;

  private NumberInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PosText numberInputEcho, @NonNull PosText numberInputPrompt) {
    this.rootView = rootView;
    this.numberInputEcho = numberInputEcho;
    this.numberInputPrompt = numberInputPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; the root is attached by hand so that the new view,
    // not the parent, goes to bind. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.number_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run echo first, then prompt, and each reassigns id first. Example: if
      // number_input_echo exists but number_input_prompt does not, the break leaves id equal to
      // R.id.number_input_prompt, so the message names the prompt.
      id = R.id.number_input_echo;
      PosText numberInputEcho = ViewBindings.findChildViewById(rootView, id);
      if (numberInputEcho == null) {
        break missingId;
      }

      id = R.id.number_input_prompt;
      PosText numberInputPrompt = ViewBindings.findChildViewById(rootView, id);
      if (numberInputPrompt == null) {
        break missingId;
      }

      // The cast is reached only after both children are found. A root that is not a
      // ConstraintLayout then fails with ClassCastException instead of the missing-view exception.
      return new NumberInputLayoutBinding((ConstraintLayout) rootView, numberInputEcho,
          numberInputPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
