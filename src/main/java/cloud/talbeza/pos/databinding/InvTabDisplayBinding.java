/*
 * Gives typed access to the inv_tab_display layout: its root LinearLayout, two PosIconButtons, a
 * PosButton and a LinearLayout child. Both inflate overloads inflate the layout and pass the
 * result to bind, which is also the entry point for a view that is already inflated. bind checks
 * the children in field order and stops at the first missing one.
 */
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
import cloud.talbeza.pos.views.PosIconButton;

public final class InvTabDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosIconButton invDown;

  @NonNull
  public final PosButton invSend;

  @NonNull
  public final PosIconButton invUp;

  @NonNull
  public final LinearLayout listDisplay;

  private InvTabDisplayBinding(@NonNull LinearLayout rootView, @NonNull PosIconButton invDown,
      @NonNull PosButton invSend, @NonNull PosIconButton invUp, @NonNull LinearLayout listDisplay) {
    this.rootView = rootView;
    this.invDown = invDown;
    this.invSend = invSend;
    this.invUp = invUp;
    this.listDisplay = listDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvTabDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvTabDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inv_tab_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvTabDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID being
    // checked, so the message names only the first missing child. For example, if inv_down and
    // inv_send exist but inv_up does not, the exception reads "Missing required view with ID: "
    // followed by the resource name ending in id/inv_up.
    missingId: {
      id = R.id.inv_down;
      PosIconButton invDown = ViewBindings.findChildViewById(rootView, id);
      if (invDown == null) {
        break missingId;
      }

      id = R.id.inv_send;
      PosButton invSend = ViewBindings.findChildViewById(rootView, id);
      if (invSend == null) {
        break missingId;
      }

      id = R.id.inv_up;
      PosIconButton invUp = ViewBindings.findChildViewById(rootView, id);
      if (invUp == null) {
        break missingId;
      }

      id = R.id.list_display;
      LinearLayout listDisplay = ViewBindings.findChildViewById(rootView, id);
      if (listDisplay == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new InvTabDisplayBinding((LinearLayout) rootView, invDown, invSend, invUp,
          listDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
