/*
 * Binds a LinearLayout root that contains one required FrameLayout, exposed as tablePay. inflate
 * builds the view, and bind finds the frame among the root's descendants, throwing a
 * NullPointerException that names the id when it is absent.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

/**
 * A view binding for {@link android.widget.LinearLayout} that corresponds to the
 * {@code layout/table_pay_layout.xml} file.
 */
public final class TablePayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout tablePay;

  private TablePayLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout tablePay) {
    this.rootView = rootView;
    this.tablePay = tablePay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablePayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablePayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent true needs a non-null parent. Otherwise the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.table_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablePayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.table_pay;
      // findChildViewById does not test the root itself, so the FrameLayout must be a descendant
      // even if the root carried this id.
      FrameLayout tablePay = ViewBindings.findChildViewById(rootView, id);
      if (tablePay == null) {
        break missingId;
      }

      return new TablePayLayoutBinding((LinearLayout) rootView, tablePay);
    }
    // Reached only when the lookup failed, so id still holds table_pay here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
