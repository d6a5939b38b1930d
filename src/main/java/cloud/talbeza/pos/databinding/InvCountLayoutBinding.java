/*
 * Wraps the inv_count_layout tree, a LinearLayout root holding a themed text, an icon-text control
 * and a LinearLayout keypad, in a binding with one final field per child. inflate creates the tree
 * from R.layout.inv_count_layout and hands it to bind. bind resolves the three children by id in a
 * fixed order and throws a NullPointerException naming the first absent one, rather than returning
 * a partly filled binding.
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
import cloud.talbeza.pos.views.PosIconText;
import cloud.talbeza.pos.views.PosThemeText;

public final class InvCountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id inv_count is also resolved by other bindings, as a PosButton in InvNavLayoutBinding.
   * Lookups here are confined to this binding's root, so the type only has to match this layout.
   */
  @NonNull
  public final PosThemeText invCount;

  @NonNull
  public final PosIconText invCountControl;

  @NonNull
  public final LinearLayout invNumKeypad;

  private InvCountLayoutBinding(@NonNull LinearLayout rootView, @NonNull PosThemeText invCount,
      @NonNull PosIconText invCountControl, @NonNull LinearLayout invNumKeypad) {
    this.rootView = rootView;
    this.invCount = invCount;
    this.invCountControl = invCountControl;
    this.invNumKeypad = invNumKeypad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inv_count_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvCountLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.inv_count;
      PosThemeText invCount = ViewBindings.findChildViewById(rootView, id);
      if (invCount == null) {
        break missingId;
      }

      id = R.id.inv_count_control;
      PosIconText invCountControl = ViewBindings.findChildViewById(rootView, id);
      if (invCountControl == null) {
        break missingId;
      }

      id = R.id.inv_num_keypad;
      LinearLayout invNumKeypad = ViewBindings.findChildViewById(rootView, id);
      if (invNumKeypad == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; all three children are already
      // known to be non-null at this point.
      return new InvCountLayoutBinding((LinearLayout) rootView, invCount, invCountControl,
          invNumKeypad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
