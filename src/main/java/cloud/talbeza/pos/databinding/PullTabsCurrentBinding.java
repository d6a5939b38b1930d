/*
 * Wraps the pull_tabs_current layout, a LinearLayout root with one ImageView pullTabCurrImageName
 * and no bound text. inflate builds the tree and passes it to bind, which resolves the image by id
 * and returns a holder. If the image is missing, bind throws a NullPointerException carrying the
 * id's resource name.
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

public final class PullTabsCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pullTabCurrImageName;

  private PullTabsCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pullTabCurrImageName) {
    this.rootView = rootView;
    this.pullTabCurrImageName = pullTabCurrImageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullTabsCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullTabsCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent for layout parameters. addView
    // handles attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.pull_tabs_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullTabsCurrentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to pull_tab_curr_image_name. The cast on return
    // throws ClassCastException if the root is not a LinearLayout.
    missingId: {
      id = R.id.pull_tab_curr_image_name;
      ImageView pullTabCurrImageName = ViewBindings.findChildViewById(rootView, id);
      if (pullTabCurrImageName == null) {
        break missingId;
      }

      return new PullTabsCurrentBinding((LinearLayout) rootView, pullTabCurrImageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
