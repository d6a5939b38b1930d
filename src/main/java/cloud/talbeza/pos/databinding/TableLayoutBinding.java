/*
 * Wraps a layout that exposes only its LinearLayout root, with no child views to look up. Both
 * inflate overloads end in bind, which checks for null and casts.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cloud.talbeza.pos.R;

/**
 * A view binding for {@link android.widget.LinearLayout} that corresponds to the
 * {@code layout/table_layout.xml} file.
 */
public final class TableLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TableLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent true requires a non-null parent. When it is false, the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.table_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableLayoutBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null would pass the cast and be
    // stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TableLayoutBinding((LinearLayout) rootView);
  }
}
