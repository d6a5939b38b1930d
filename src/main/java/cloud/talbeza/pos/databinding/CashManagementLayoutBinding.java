/*
 * Binds the cash management container layout, whose ConstraintLayout root holds one LinearLayout
 * with the id cm_content. The inflate overloads inflate the layout and pass the root to bind,
 * which looks the child up once and stores it, so later code reaches cm_content through the field
 * without searching the tree again.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class CashManagementLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cmContent;

  private CashManagementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cmContent) {
    this.rootView = rootView;
    this.cmContent = cmContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashManagementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashManagementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cash_management_layout, parent, false);
    // Passing true for attachToParent requires a non-null parent, because the new root is added to
    // it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashManagementLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cm_content;
      LinearLayout cmContent = ViewBindings.findChildViewById(rootView, id);
      if (cmContent == null) {
        break missingId;
      }

      return new CashManagementLayoutBinding((ConstraintLayout) rootView, cmContent);
    }
    // Reached only when the lookup fails; the resource name of cm_content goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
