/*
 * Binds item_image_button, a LinearLayout with an ImageView (pull_tab_image_name) and a PosText
 * (pull_tab_name). Both inflate overloads end in bind. bind requires both children, checks the
 * ImageView first, and throws NullPointerException naming the first absent ID.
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

public final class ItemImageButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pullTabImageName;

  @NonNull
  public final PosText pullTabName;

  private ItemImageButtonBinding(@NonNull LinearLayout rootView,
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
  public static ItemImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the same code serves both attaching and non-attaching
    // callers. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the shared throw
    // below, with id still naming the view that was absent.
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

      return new ItemImageButtonBinding((LinearLayout) rootView, pullTabImageName, pullTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
