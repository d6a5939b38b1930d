/*
 * Wraps the pos_setup_item layout, whose root is a LinearLayout, and exposes its PosButton posInit
 * as a field so callers need no manual view lookup. Both inflate overloads end in bind, which
 * finds the child and builds the holder with final fields. bind is public, so it can also wrap a
 * view tree inflated elsewhere.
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
import cloud.talbeza.pos.views.PosButton;

public final class PosSetupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton posInit;

  private PosSetupItemBinding(@NonNull LinearLayout rootView, @NonNull PosButton posInit) {
    this.rootView = rootView;
    this.posInit = posInit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosSetupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosSetupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and addView attaches the root once. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pos_setup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosSetupItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still naming the missing view,
    // which the exception below reports.
    missingId: {
      id = R.id.pos_init;
      PosButton posInit = ViewBindings.findChildViewById(rootView, id);
      if (posInit == null) {
        break missingId;
      }

      return new PosSetupItemBinding((LinearLayout) rootView, posInit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
