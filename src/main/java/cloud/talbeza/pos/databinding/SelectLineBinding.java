/*
 * Connects the select_line layout to code: a LinearLayout root with two TextViews,
 * selectLineAmount and selectLineDesc. Each inflate call builds a fresh copy of the layout and
 * passes its root to bind, so every call yields a separate binding with its own views.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class SelectLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectLineAmount;

  @NonNull
  public final TextView selectLineDesc;

  private SelectLineBinding(@NonNull LinearLayout rootView, @NonNull TextView selectLineAmount,
      @NonNull TextView selectLineDesc) {
    this.rootView = rootView;
    this.selectLineAmount = selectLineAmount;
    this.selectLineDesc = selectLineDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.select_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLineBinding bind(@NonNull View rootView) {
    int id;
    // select_line_amount is checked before select_line_desc, so if both were absent the exception
    // would name select_line_amount.
    missingId: {
      id = R.id.select_line_amount;
      TextView selectLineAmount = ViewBindings.findChildViewById(rootView, id);
      if (selectLineAmount == null) {
        break missingId;
      }

      id = R.id.select_line_desc;
      TextView selectLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (selectLineDesc == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new SelectLineBinding((LinearLayout) rootView, selectLineAmount, selectLineDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
