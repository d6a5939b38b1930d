/*
 * Binds inv_nav_layout, a LinearLayout root with four PosButton children, one final field per
 * button. inflate creates the tree and passes it to bind. bind finds in_receive, inv_count,
 * inv_logout and inv_order in that order and throws with the first missing id's resource name, so
 * a returned binding always holds all four buttons.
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

public final class InvNavLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton inReceive;

  @NonNull
  public final PosButton invCount;

  @NonNull
  public final PosButton invLogout;

  @NonNull
  public final PosButton invOrder;

  /**
   * All four button parameters share the type PosButton, so only their order ties each view to its
   * field; the constructor call in bind must match it.
   */
  private InvNavLayoutBinding(@NonNull LinearLayout rootView, @NonNull PosButton inReceive,
      @NonNull PosButton invCount, @NonNull PosButton invLogout, @NonNull PosButton invOrder) {
    this.rootView = rootView;
    this.inReceive = inReceive;
    this.invCount = invCount;
    this.invLogout = invLogout;
    this.invOrder = invOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvNavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvNavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inv_nav_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvNavLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // Example: if inv_logout is absent, in_receive and inv_count resolve and id is set to
    // R.id.inv_logout. That lookup returns null, and control jumps past the block to the throw
    // with that id.
    missingId: {
      id = R.id.in_receive;
      PosButton inReceive = ViewBindings.findChildViewById(rootView, id);
      if (inReceive == null) {
        break missingId;
      }

      id = R.id.inv_count;
      PosButton invCount = ViewBindings.findChildViewById(rootView, id);
      if (invCount == null) {
        break missingId;
      }

      id = R.id.inv_logout;
      PosButton invLogout = ViewBindings.findChildViewById(rootView, id);
      if (invLogout == null) {
        break missingId;
      }

      id = R.id.inv_order;
      PosButton invOrder = ViewBindings.findChildViewById(rootView, id);
      if (invOrder == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; by here all four buttons are non-null.
      return new InvNavLayoutBinding((LinearLayout) rootView, inReceive, invCount, invLogout,
          invOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
