/*
 * Connects the scale_layout layout to code, holding its ConstraintLayout root and two PosText
 * views, scaleEcho and scaleTitle. inflate builds the tree and passes its root to bind. bind finds
 * both views by ID and throws NullPointerException naming the first ID that is absent.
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

public final class ScaleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PosText scaleEcho;

  @NonNull
  public final PosText scaleTitle;

  private ScaleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull PosText scaleEcho,
      @NonNull PosText scaleTitle) {
    this.rootView = rootView;
    this.scaleEcho = scaleEcho;
    this.scaleTitle = scaleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets this layout's root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.scale_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below while id
    // still holds the failing ID; only a full set of views reaches the return.
    missingId: {
      id = R.id.scale_echo;
      PosText scaleEcho = ViewBindings.findChildViewById(rootView, id);
      if (scaleEcho == null) {
        break missingId;
      }

      id = R.id.scale_title;
      PosText scaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scaleTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ScaleLayoutBinding((ConstraintLayout) rootView, scaleEcho, scaleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
