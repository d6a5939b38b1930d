/*
 * Wraps the pos_tables layout, a LinearLayout root with one PosDisplays child under the id
 * displays, the same id name bound in the tab display layout. inflate passes the built tree to
 * bind, which resolves that child or throws.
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

public final class PosTablesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosDisplays displays;

  private PosTablesBinding(@NonNull LinearLayout rootView, @NonNull PosDisplays displays) {
    this.rootView = rootView;
    this.displays = displays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosTablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root matching layout
    // parameters. addView then attaches it, so a true attachToParent with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.pos_tables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosTablesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.displays;
      PosDisplays displays = ViewBindings.findChildViewById(rootView, id);
      if (displays == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, and any other root type throws
      // ClassCastException.
      return new PosTablesBinding((LinearLayout) rootView, displays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
