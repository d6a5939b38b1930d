/*
 * Wraps the job line header layout, whose binding holds only its root LinearLayout. bind therefore
 * does no child lookups; it just checks and casts the view it is given.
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

public final class LaundryJobLineHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LaundryJobLineHeaderLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaundryJobLineHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaundryJobLineHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.laundry_job_line_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaundryJobLineHeaderLayoutBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the per-view lookups the other bindings make, so
    // a null root fails here with the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LaundryJobLineHeaderLayoutBinding((LinearLayout) rootView);
  }
}
