/*
 * View binding for the add_item_list layout, whose root is a single TextView. inflate builds the
 * layout unattached and optionally adds it to a parent. It then hands the root to bind, which
 * casts it and wraps it.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cloud.talbeza.pos.R;

public final class AddItemListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AddItemListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the returned view is the layout's own root rather than the
    // parent. When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.add_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddItemListBinding bind(@NonNull View rootView) {
    // The annotation does not stop Java callers from passing null, so the check turns that into a
    // named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; any other view type fails here with a ClassCastException.
    return new AddItemListBinding((TextView) rootView);
  }
}
