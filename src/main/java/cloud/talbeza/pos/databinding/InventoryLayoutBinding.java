/*
 * Binds the inventory_layout screen: a root LinearLayout plus fifteen required children, made up
 * of a CameraMLScanner, two PosButtons, three PosThemeTexts and nine PosIconButtons. inflate
 * builds the view tree and passes its root to bind, while bind alone serves callers that already
 * hold the inflated view. bind resolves the children in a fixed order and throws a
 * NullPointerException for the first one absent, so callers never get a partly filled binding.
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
import cloud.talbeza.pos.devices.CameraMLScanner;
import cloud.talbeza.pos.views.PosButton;
import cloud.talbeza.pos.views.PosIconButton;
import cloud.talbeza.pos.views.PosThemeText;

public final class InventoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The CameraMLScanner child from R.id.camera_scanner, held as a plain view reference like the
   * other fields; this binding only stores it and never calls into it.
   */
  @NonNull
  public final CameraMLScanner cameraScanner;

  @NonNull
  public final PosButton invClear;

  @NonNull
  public final PosIconButton invClearCount;

  @NonNull
  public final PosThemeText invCount;

  /**
   * The down and up buttons come in four matching pairs, found by R.id.inv_down_* and
   * R.id.inv_up_* with the suffixes 10pk, 12pk, 6pk and single. They are ordered by ID string,
   * which is why 10pk and 12pk come before 6pk.
   */
  @NonNull
  public final PosIconButton invDown10pk;

  @NonNull
  public final PosIconButton invDown12pk;

  @NonNull
  public final PosIconButton invDown6pk;

  @NonNull
  public final PosIconButton invDownSingle;

  @NonNull
  public final PosThemeText invSku;

  @NonNull
  public final PosIconButton invUp10pk;

  @NonNull
  public final PosIconButton invUp12pk;

  @NonNull
  public final PosIconButton invUp6pk;

  @NonNull
  public final PosIconButton invUpSingle;

  @NonNull
  public final PosButton invUpdate;

  @NonNull
  public final PosThemeText itemDesc;

  /**
   * Private: the only caller is bind, which supplies the root and all fifteen children after
   * checking each child for null.
   */
  private InventoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CameraMLScanner cameraScanner, @NonNull PosButton invClear,
      @NonNull PosIconButton invClearCount, @NonNull PosThemeText invCount,
      @NonNull PosIconButton invDown10pk, @NonNull PosIconButton invDown12pk,
      @NonNull PosIconButton invDown6pk, @NonNull PosIconButton invDownSingle,
      @NonNull PosThemeText invSku, @NonNull PosIconButton invUp10pk,
      @NonNull PosIconButton invUp12pk, @NonNull PosIconButton invUp6pk,
      @NonNull PosIconButton invUpSingle, @NonNull PosButton invUpdate,
      @NonNull PosThemeText itemDesc) {
    this.rootView = rootView;
    this.cameraScanner = cameraScanner;
    this.invClear = invClear;
    this.invClearCount = invClearCount;
    this.invCount = invCount;
    this.invDown10pk = invDown10pk;
    this.invDown12pk = invDown12pk;
    this.invDown6pk = invDown6pk;
    this.invDownSingle = invDownSingle;
    this.invSku = invSku;
    this.invUp10pk = invUp10pk;
    this.invUp12pk = invUp12pk;
    this.invUp6pk = invUp6pk;
    this.invUpSingle = invUpSingle;
    this.invUpdate = invUpdate;
    this.itemDesc = itemDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout's own root rather than
    // parent, which is what bind needs; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.inventory_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out with id set to the ID just tried. For instance, if
    // camera_scanner and inv_clear resolve but inv_clear_count does not, control jumps past the
    // return after the third lookup and the message names id/inv_clear_count.
    missingId: {
      id = R.id.camera_scanner;
      CameraMLScanner cameraScanner = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanner == null) {
        break missingId;
      }

      id = R.id.inv_clear;
      PosButton invClear = ViewBindings.findChildViewById(rootView, id);
      if (invClear == null) {
        break missingId;
      }

      id = R.id.inv_clear_count;
      PosIconButton invClearCount = ViewBindings.findChildViewById(rootView, id);
      if (invClearCount == null) {
        break missingId;
      }

      id = R.id.inv_count;
      PosThemeText invCount = ViewBindings.findChildViewById(rootView, id);
      if (invCount == null) {
        break missingId;
      }

      id = R.id.inv_down_10pk;
      PosIconButton invDown10pk = ViewBindings.findChildViewById(rootView, id);
      if (invDown10pk == null) {
        break missingId;
      }

      id = R.id.inv_down_12pk;
      PosIconButton invDown12pk = ViewBindings.findChildViewById(rootView, id);
      if (invDown12pk == null) {
        break missingId;
      }

      id = R.id.inv_down_6pk;
      PosIconButton invDown6pk = ViewBindings.findChildViewById(rootView, id);
      if (invDown6pk == null) {
        break missingId;
      }

      id = R.id.inv_down_single;
      PosIconButton invDownSingle = ViewBindings.findChildViewById(rootView, id);
      if (invDownSingle == null) {
        break missingId;
      }

      id = R.id.inv_sku;
      PosThemeText invSku = ViewBindings.findChildViewById(rootView, id);
      if (invSku == null) {
        break missingId;
      }

      id = R.id.inv_up_10pk;
      PosIconButton invUp10pk = ViewBindings.findChildViewById(rootView, id);
      if (invUp10pk == null) {
        break missingId;
      }

      id = R.id.inv_up_12pk;
      PosIconButton invUp12pk = ViewBindings.findChildViewById(rootView, id);
      if (invUp12pk == null) {
        break missingId;
      }

      id = R.id.inv_up_6pk;
      PosIconButton invUp6pk = ViewBindings.findChildViewById(rootView, id);
      if (invUp6pk == null) {
        break missingId;
      }

      id = R.id.inv_up_single;
      PosIconButton invUpSingle = ViewBindings.findChildViewById(rootView, id);
      if (invUpSingle == null) {
        break missingId;
      }

      id = R.id.inv_update;
      PosButton invUpdate = ViewBindings.findChildViewById(rootView, id);
      if (invUpdate == null) {
        break missingId;
      }

      id = R.id.item_desc;
      PosThemeText itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even after all lookups have passed.
      return new InventoryLayoutBinding((LinearLayout) rootView, cameraScanner, invClear,
          invClearCount, invCount, invDown10pk, invDown12pk, invDown6pk, invDownSingle, invSku,
          invUp10pk, invUp12pk, invUp6pk, invUpSingle, invUpdate, itemDesc);
    }
    // Converts the numeric ID to its package:type/entry name, for example one ending in
    // id/item_desc, so the failure message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
