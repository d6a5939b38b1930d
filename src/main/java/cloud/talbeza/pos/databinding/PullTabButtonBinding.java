/*
 * Wraps the pull_tab_button layout, a LinearLayout root holding one PosText pullTabName. inflate
 * creates the tree and passes it to bind, which finds the text view by id and builds the holder,
 * or throws naming the missing id.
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
import cloud.talbeza.pos.views.PosText;

public final class PullTabButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText pullTabName;

  private PullTabButtonBinding(@NonNull LinearLayout rootView, @NonNull PosText pullTabName) {
    this.rootView = rootView;
    this.pullTabName = pullTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullTabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullTabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. Attachment happens once through addView when
    // requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.pull_tab_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullTabButtonBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id set to pull_tab_name
    // for the error message.
    missingId: {
      id = R.id.pull_tab_name;
      PosText pullTabName = ViewBindings.findChildViewById(rootView, id);
      if (pullTabName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PullTabButtonBinding((LinearLayout) rootView, pullTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
