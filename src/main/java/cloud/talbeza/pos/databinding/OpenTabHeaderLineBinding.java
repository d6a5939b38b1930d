/*
 * Inflates or wraps open_tab_header_line and exposes only its LinearLayout root. It has no child
 * fields, so bind does no id lookups: it checks the root for null and casts it.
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

public final class OpenTabHeaderLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OpenTabHeaderLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenTabHeaderLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenTabHeaderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching is done by hand so bind receives the new root.
    View root = inflater.inflate(R.layout.open_tab_header_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenTabHeaderLineBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this explicit check is the only guard against a null
    // root. @NonNull is an annotation and is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OpenTabHeaderLineBinding((LinearLayout) rootView);
  }
}
