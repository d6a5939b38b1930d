/*
 * Wraps the pull_tab_image_button layout: a LinearLayout root with an ImageView pullTabImageName
 * and a PosText pullTabName. Both inflate overloads lead into bind, which looks up the image first
 * and the text second. It builds the holder only when both exist and otherwise throws with the
 * missing id's name.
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
import cloud.talbeza.pos.views.PosText;

public final class PullTabImageButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pullTabImageName;

  @NonNull
  public final PosText pullTabName;

  private PullTabImageButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pullTabImageName, @NonNull PosText pullTabName) {
    this.rootView = rootView;
    this.pullTabImageName = pullTabImageName;
    this.pullTabName = pullTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullTabImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullTabImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only sets layout parameters. addView attaches
    // afterward, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.pull_tab_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullTabImageButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When the image view is missing, the message names
    // pull_tab_image_name even if the text view is also absent.
    missingId: {
      id = R.id.pull_tab_image_name;
      ImageView pullTabImageName = ViewBindings.findChildViewById(rootView, id);
      if (pullTabImageName == null) {
        break missingId;
      }

      id = R.id.pull_tab_name;
      PosText pullTabName = ViewBindings.findChildViewById(rootView, id);
      if (pullTabName == null) {
        break missingId;
      }

      return new PullTabImageButtonBinding((LinearLayout) rootView, pullTabImageName,
          pullTabName);
    }
    // getResourceName converts the saved id into its package:id/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
