/*
 * Inflates or wraps the handheld_1 layout and holds typed references to its ConstraintLayout root
 * and its two child containers. Both inflate overloads end in bind. bind looks up each child by id
 * and either returns a filled instance or throws naming the first id it could not find, so every
 * public field of a returned binding is non-null.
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
import cloud.talbeza.pos.views.AuxView;
import cloud.talbeza.pos.views.DialogContainer;

public final class Handheld1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AuxView auxContainer;

  @NonNull
  public final DialogContainer dialogContainer;

  private Handheld1Binding(@NonNull ConstraintLayout rootView, @NonNull AuxView auxContainer,
      @NonNull DialogContainer dialogContainer) {
    this.rootView = rootView;
    this.auxContainer = auxContainer;
    this.dialogContainer = dialogContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Handheld1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Handheld1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from parent without adding the root to it. A true attachToParent therefore needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.handheld_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Handheld1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.aux_container;
      AuxView auxContainer = ViewBindings.findChildViewById(rootView, id);
      if (auxContainer == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      DialogContainer dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type ends
      // in a ClassCastException here.
      return new Handheld1Binding((ConstraintLayout) rootView, auxContainer, dialogContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
