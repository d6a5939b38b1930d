/*
 * Binds the inv_main_layout tree: a LinearLayout root containing a CameraMLScanner, a FrameLayout
 * and two PosThemeText views. inflate builds the tree from R.layout.inv_main_layout and passes it
 * to bind. bind resolves camera_scanner, inv_item_desc, inv_main and inv_sku in that order and
 * throws on the first one missing, naming it. Only a fully resolved set of four reaches the
 * private constructor.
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
import cloud.talbeza.pos.devices.CameraMLScanner;
import cloud.talbeza.pos.views.PosThemeText;

public final class InvMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the concrete CameraMLScanner type, so callers reach its own methods without a cast. If
   * the view under camera_scanner has another type, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CameraMLScanner cameraScanner;

  @NonNull
  public final PosThemeText invItemDesc;

  @NonNull
  public final FrameLayout invMain;

  @NonNull
  public final PosThemeText invSku;

  private InvMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CameraMLScanner cameraScanner, @NonNull PosThemeText invItemDesc,
      @NonNull FrameLayout invMain, @NonNull PosThemeText invSku) {
    this.rootView = rootView;
    this.cameraScanner = cameraScanner;
    this.invItemDesc = invItemDesc;
    this.invMain = invMain;
    this.invSku = invSku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false, then adding afterwards, keeps the XML
    // layout params while leaving the attach decision to the caller. A true attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.inv_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvMainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.camera_scanner;
      CameraMLScanner cameraScanner = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanner == null) {
        break missingId;
      }

      id = R.id.inv_item_desc;
      PosThemeText invItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (invItemDesc == null) {
        break missingId;
      }

      id = R.id.inv_main;
      FrameLayout invMain = ViewBindings.findChildViewById(rootView, id);
      if (invMain == null) {
        break missingId;
      }

      id = R.id.inv_sku;
      PosThemeText invSku = ViewBindings.findChildViewById(rootView, id);
      if (invSku == null) {
        break missingId;
      }

      return new InvMainLayoutBinding((LinearLayout) rootView, cameraScanner, invItemDesc, invMain,
          invSku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
