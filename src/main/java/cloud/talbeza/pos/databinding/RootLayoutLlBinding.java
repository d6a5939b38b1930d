/*
 * Connects the root_layout_ll layout to code. inflate builds the view tree and hands its root to
 * bind, which finds the keyboard container, app bar and root container by ID. bind keeps them,
 * with the LinearLayout root, in final fields, so an instance exists only when all three views
 * were found. Callers place getRoot() in the screen and reach the children through the public
 * fields.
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
import cloud.talbeza.pos.views.KeyboardView;
import cloud.talbeza.pos.views.PosAppBar;
import cloud.talbeza.pos.views.RootView;

public final class RootLayoutLlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KeyboardView keyboardContainer;

  @NonNull
  public final PosAppBar posAppBar;

  @NonNull
  public final RootView rootLayoutContainer;

  private RootLayoutLlBinding(@NonNull LinearLayout rootView,
      @NonNull KeyboardView keyboardContainer, @NonNull PosAppBar posAppBar,
      @NonNull RootView rootLayoutContainer) {
    this.rootView = rootView;
    this.keyboardContainer = keyboardContainer;
    this.posAppBar = posAppBar;
    this.rootLayoutContainer = rootLayoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootLayoutLlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootLayoutLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and calls addView separately, so bind receives this layout's own
    // root rather than the parent. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.root_layout_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootLayoutLlBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.keyboard_container;
      KeyboardView keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer == null) {
        break missingId;
      }

      id = R.id.pos_app_bar;
      PosAppBar posAppBar = ViewBindings.findChildViewById(rootView, id);
      if (posAppBar == null) {
        break missingId;
      }

      id = R.id.root_layout_container;
      RootView rootLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutContainer == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new RootLayoutLlBinding((LinearLayout) rootView, keyboardContainer, posAppBar,
          rootLayoutContainer);
    }
    // Turns the int ID into its resource name for the message; a missing pos_app_bar, for example,
    // is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
