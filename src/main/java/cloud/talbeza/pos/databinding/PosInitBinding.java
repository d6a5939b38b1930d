/*
 * Binds pos_init, a ConstraintLayout root with one LinearLayout child exposed as posInitOverlay.
 * Both inflate variants pass the new view to bind, which finds the overlay by ID and throws a
 * NullPointerException carrying its resource name if it is absent.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class PosInitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout posInitOverlay;

  private PosInitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout posInitOverlay) {
    this.rootView = rootView;
    this.posInitOverlay = posInitOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes the layout params; the following addView
    // attaches it and requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pos_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosInitBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.pos_init_overlay;
      LinearLayout posInitOverlay = ViewBindings.findChildViewById(rootView, id);
      if (posInitOverlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the type getRoot returns; any other type
      // throws ClassCastException.
      return new PosInitBinding((ConstraintLayout) rootView, posInitOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
