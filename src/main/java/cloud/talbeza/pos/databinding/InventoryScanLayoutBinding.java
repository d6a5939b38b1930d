/*
 * Holds typed references to the camera scanner, the count, SKU and description texts, and the
 * clear, update and up/down buttons of the inventory_scan_layout layout, whose root must be a
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up each
 * child by id in a fixed order and throws on the first one that is absent. The private constructor
 * sets every final field once, so a binding exists only when all fifteen views were found. Callers
 * then read the public fields and attach getRoot() to the screen.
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

public final class InventoryScanLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it is the view passed to bind, narrowed to
   * LinearLayout by the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id camera_scanner, the first lookup in bind, so a layout missing it reports
   * this id even if other views are missing too.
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
   * The down and up buttons each have their own id, and bind checks them in the character order of
   * those ids: inv_down_10pk, then inv_down_12pk, then inv_down_6pk, because "1" sorts before "6".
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
   * Private, so instances come only from bind after every lookup has succeeded; the references are
   * stored as given, without further checks.
   */
  private InventoryScanLayoutBinding(@NonNull LinearLayout rootView,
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
  public static InventoryScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; the literal
    // false stops the inflater from attaching, so the returned view is the layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.inventory_scan_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryScanLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the failed view; for
    // example, if inv_sku is absent, the first eight lookups succeed, id holds R.id.inv_sku at the
    // break, and the return below is skipped.
    missingId: {
      id = R.id.camera_scanner;
      // Searches the views below rootView, and the generic result is assigned to the declared
      // type, so a view of another class under this id throws ClassCastException.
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

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new InventoryScanLayoutBinding((LinearLayout) rootView, cameraScanner, invClear,
          invClearCount, invCount, invDown10pk, invDown12pk, invDown6pk, invDownSingle, invSku,
          invUp10pk, invUp12pk, invUp6pk, invUpSingle, invUpdate, itemDesc);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so no binding is ever built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
