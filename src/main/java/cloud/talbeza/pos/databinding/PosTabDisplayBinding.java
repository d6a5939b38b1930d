/*
 * Wraps the pos_tab_display layout, a LinearLayout root containing one PosDisplays view with id
 * displays. inflate hands the inflated tree to bind, which finds that child and returns a holder,
 * or throws a NullPointerException naming the id when it is absent.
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
import cloud.talbeza.pos.views.PosDisplays;

public final class PosTabDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosDisplays displays;

  private PosTabDisplayBinding(@NonNull LinearLayout rootView, @NonNull PosDisplays displays) {
    this.rootView = rootView;
    this.displays = displays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosTabDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosTabDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false. addView attaches
    // afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.pos_tab_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosTabDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.displays;
      PosDisplays displays = ViewBindings.findChildViewById(rootView, id);
      if (displays == null) {
        break missingId;
      }

      return new PosTabDisplayBinding((LinearLayout) rootView, displays);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // carries a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
