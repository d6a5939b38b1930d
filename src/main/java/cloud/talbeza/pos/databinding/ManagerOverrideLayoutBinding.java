/*
 * Inflates or wraps the manager_override_layout view tree and holds its LinearLayout root together
 * with its one required child, echo. Both inflate overloads end in bind. bind looks echo up by id,
 * and if the lookup fails it throws with that id's resource name, so a returned object never holds
 * a null field.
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
import cloud.talbeza.pos.views.PosThemeText;

public final class ManagerOverrideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosThemeText echo;

  private ManagerOverrideLayoutBinding(@NonNull LinearLayout rootView, @NonNull PosThemeText echo) {
    this.rootView = rootView;
    this.echo = echo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagerOverrideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerOverrideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the new root gets layout params that suit it. Attaching is done by
    // hand because LayoutInflater.inflate with attach true returns the parent rather than the new
    // root, and bind needs the root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.manager_override_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagerOverrideLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before the lookup so that, after the break, it still holds the id that was
    // not found.
    missingId: {
      id = R.id.echo;
      PosThemeText echo = ViewBindings.findChildViewById(rootView, id);
      if (echo == null) {
        break missingId;
      }

      return new ManagerOverrideLayoutBinding((LinearLayout) rootView, echo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
