/*
 * Inflates or wraps open_tabs_layout and exposes its LinearLayout root and a required GridView,
 * openTabsGrid. Both inflate paths end in bind. bind finds the grid by id, constructs the binding,
 * or throws a NullPointerException naming the missing id.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class OpenTabsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView openTabsGrid;

  private OpenTabsLayoutBinding(@NonNull LinearLayout rootView, @NonNull GridView openTabsGrid) {
    this.rootView = rootView;
    this.openTabsGrid = openTabsGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params and returns
    // the root itself. The following addView attaches it only on request, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.open_tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenTabsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // On break, id still equals R.id.open_tabs_grid, so the message reports the grid's resource
      // name.
      id = R.id.open_tabs_grid;
      // The generic result is cast to GridView on assignment; a view with this id of another class
      // throws ClassCastException instead of taking the missing-id path.
      GridView openTabsGrid = ViewBindings.findChildViewById(rootView, id);
      if (openTabsGrid == null) {
        break missingId;
      }

      return new OpenTabsLayoutBinding((LinearLayout) rootView, openTabsGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
