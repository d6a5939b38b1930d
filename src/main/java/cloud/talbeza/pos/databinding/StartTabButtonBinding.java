/*
 * Wraps a layout whose root is itself a LinearLayout and exposes that root both through getRoot
 * and as the startTabButton field. Callers either inflate the layout, optionally adding it to a
 * parent, or bind a view that is already inflated; both paths end in bind.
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
 * {@code layout/start_tab_button.xml} file.
 */
public final class StartTabButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout startTabButton;

  private StartTabButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout startTabButton) {
    this.rootView = rootView;
    this.startTabButton = startTabButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartTabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartTabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Setting
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.start_tab_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartTabButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here, because the button is the root view itself. Both fields
    // therefore hold the same object, and a root that is not a LinearLayout throws
    // ClassCastException at this cast.
    LinearLayout startTabButton = (LinearLayout) rootView;

    return new StartTabButtonBinding((LinearLayout) rootView, startTabButton);
  }
}
