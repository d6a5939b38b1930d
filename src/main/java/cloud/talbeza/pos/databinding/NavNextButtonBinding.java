/*
 * Inflates or wraps the nav_next_button layout and exposes its LinearLayout root and the single
 * PosButton navButton. The two-argument inflate calls the three-argument one with no parent. The
 * three-argument form inflates, optionally attaches the root, and hands it to bind, which resolves
 * navButton by id and throws if it is absent.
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

public final class NavNextButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton navButton;

  private NavNextButtonBinding(@NonNull LinearLayout rootView, @NonNull PosButton navButton) {
    this.rootView = rootView;
    this.navButton = navButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavNextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false lets the root take layout params that fit
    // the parent. The explicit addView then attaches it and keeps the inflated root as the value
    // handed to bind. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.nav_next_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavNextButtonBinding bind(@NonNull View rootView) {
    int id;
    // If navButton is missing, control breaks out here with id still set to R.id.nav_button, and
    // that id's resource name ends the exception message.
    missingId: {
      id = R.id.nav_button;
      PosButton navButton = ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      return new NavNextButtonBinding((LinearLayout) rootView, navButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
