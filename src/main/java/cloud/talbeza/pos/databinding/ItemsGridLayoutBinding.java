/*
 * Inflates the items grid layout, whose root is a ScrollView holding a GridView, and exposes both
 * as typed references. bind does the work for both inflate overloads: it finds the grid by ID,
 * casts the root, and throws a NullPointerException naming the ID when the grid is missing.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

@SuppressWarnings("AndroidJdkLibsChecker")
public final class ItemsGridLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GridView itemsGrid;

  private ItemsGridLayoutBinding(@NonNull ScrollView rootView, @NonNull GridView itemsGrid) {
    this.rootView = rootView;
    this.itemsGrid = itemsGrid;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added with
    // addView afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.items_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsGridLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.items_grid;
      GridView itemsGrid = ViewBindings.findChildViewById(rootView, id);
      if (itemsGrid == null) {
        break missingId;
      }

      // The root must be a ScrollView, so a view inflated from a different layout fails at this
      // cast.
      return new ItemsGridLayoutBinding((ScrollView) rootView, itemsGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
