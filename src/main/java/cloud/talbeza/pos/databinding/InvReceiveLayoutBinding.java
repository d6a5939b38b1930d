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
import cloud.talbeza.pos.views.PosThemeText;

/**
 * A view binding of {@link cloud.talbeza.pos.R.layout#inv_receive_layout}
 * which contains specific references to the View within the layout XML file. Using this
 * class will prevent the need to look-up View references using {@link View#findViewById(int)}.
 */
public final class InvReceiveLayoutBinding implements ViewBinding {
  /**
   * Returned as is by getRoot, so changes made through it affect the inflated hierarchy directly.
   */
  private final LinearLayout rootView;

  /**
   * A reference to the View with ID inv_clear within its bound layout.
   */
  public final PosButton invClear;

  /**
   * A reference to the View with ID inv_count within its bound layout.
   */
  public final PosThemeText invCount;

  /**
   * A reference to the View with ID inv_update within its bound layout.
   */
  public final PosButton invUpdate;

  private InvReceiveLayoutBinding(LinearLayout rootView, PosButton invClear, PosThemeText invCount,
      PosButton invUpdate) {
    this.rootView = rootView;
    this.invClear = invClear;
    this.invCount = invCount;
    this.invUpdate = invUpdate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link InvReceiveLayoutBinding} from the given
   * {@link LayoutInflater} without a parent view.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the binding
   */
  @NonNull
  public static InvReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link InvReceiveLayoutBinding} from the given {@link
   * LayoutInflater}.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the binding
   * @param parent optional parent whose layout params are used for the inflated view
   * @param attachToParent whether the inflated hierarchy should be attached to {@code parent}
   */
  @NonNull
  public static InvReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the layout root that bind expects. parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.inv_receive_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view hierarchy to a new instance of {@link InvReceiveLayoutBinding}.
   *
   * @param rootView the root View of the inflated hierarchy
   * @return an instance of {@link InvReceiveLayoutBinding} bound to the root {@link View}
   * provided
   * @throws NullPointerException if any required view is absent
   */
  @NonNull
  public static InvReceiveLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so the exception names the first missing view out of
    // clear, count and update.
    int id;
    missingId: {
      id = R.id.inv_clear;
      PosButton invClear = ViewBindings.findChildViewById(rootView, id);
      if (invClear == null) {
        break missingId;
      }

      id = R.id.inv_count;
      PosThemeText invCount = ViewBindings.findChildViewById(rootView, id);
      if (invCount == null) {
        break missingId;
      }

      id = R.id.inv_update;
      PosButton invUpdate = ViewBindings.findChildViewById(rootView, id);
      if (invUpdate == null) {
        break missingId;
      }

      // All three children are non-null here. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new InvReceiveLayoutBinding((LinearLayout) rootView, invClear, invCount, invUpdate);
    }
    // Reached only by break missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
