/*
 * Wraps pos_control_image_button, a LinearLayout root whose ImageView child is exposed as
 * imageControlButton. inflate builds the view tree and bind resolves the child by ID, throwing a
 * NullPointerException with the ID's resource name when it is missing instead of returning a
 * partial binding.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class PosControlImageButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageControlButton;

  private PosControlImageButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageControlButton) {
    this.rootView = rootView;
    this.imageControlButton = imageControlButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosControlImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosControlImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.pos_control_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosControlImageButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Breaking out skips the return, so the code after the block runs only when the lookup failed.
    missingId: {
      id = R.id.image_control_button;
      ImageView imageControlButton = ViewBindings.findChildViewById(rootView, id);
      if (imageControlButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PosControlImageButtonBinding((LinearLayout) rootView, imageControlButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
