/*
 * Binds the order_scan_layout layout: its camera scanner, nested LinearLayout and FrameLayout
 * containers, the item SKU, description and quantity texts, and the prompt, summary and settings
 * views. The inflate overloads build the tree and pass it to bind. bind resolves the twelve child
 * ids in character order and throws on the first one that is missing, so a constructed binding has
 * every field set. Callers use the public fields and attach getRoot(), a LinearLayout.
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
import cloud.talbeza.pos.views.PosIconText;
import cloud.talbeza.pos.views.PosThemeText;

public final class OrderScanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same R.id.camera_scanner constant as the inventory scan layout's scanner field, so
   * both layouts resolve it by one id value.
   */
  @NonNull
  public final CameraMLScanner cameraScanner;

  /**
   * Only the container is held; views inside it have no fields here and must be reached through
   * it.
   */
  @NonNull
  public final LinearLayout invPackages;

  /**
   * A child LinearLayout found by the id order, distinct from the root; bind checks it right after
   * inv_packages.
   */
  @NonNull
  public final LinearLayout order;

  @NonNull
  public final PosThemeText orderItemDesc;

  @NonNull
  public final PosThemeText orderItemQuantity;

  @NonNull
  public final PosThemeText orderItemSku;

  /**
   * Declared as FrameLayout, so a view of another class under order_main makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout orderMain;

  @NonNull
  public final PosThemeText orderPrompt;

  @NonNull
  public final LinearLayout orderSettings;

  @NonNull
  public final PosIconText orderShowSettings;

  @NonNull
  public final PosThemeText orderSummary;

  @NonNull
  public final LinearLayout orderTabs;

  /**
   * Private, so instances come only from bind once all twelve lookups have succeeded.
   */
  private OrderScanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CameraMLScanner cameraScanner, @NonNull LinearLayout invPackages,
      @NonNull LinearLayout order, @NonNull PosThemeText orderItemDesc,
      @NonNull PosThemeText orderItemQuantity, @NonNull PosThemeText orderItemSku,
      @NonNull FrameLayout orderMain, @NonNull PosThemeText orderPrompt,
      @NonNull LinearLayout orderSettings, @NonNull PosIconText orderShowSettings,
      @NonNull PosThemeText orderSummary, @NonNull LinearLayout orderTabs) {
    this.rootView = rootView;
    this.cameraScanner = cameraScanner;
    this.invPackages = invPackages;
    this.order = order;
    this.orderItemDesc = orderItemDesc;
    this.orderItemQuantity = orderItemQuantity;
    this.orderItemSku = orderItemSku;
    this.orderMain = orderMain;
    this.orderPrompt = orderPrompt;
    this.orderSettings = orderSettings;
    this.orderShowSettings = orderShowSettings;
    this.orderSummary = orderSummary;
    this.orderTabs = orderTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the literal false prevents attaching here; when
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.order_scan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderScanLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id at the failed view; for example,
    // if order_prompt is absent, seven lookups succeed, id stays R.id.order_prompt, and the
    // message names it even when later ids are also missing.
    missingId: {
      id = R.id.camera_scanner;
      CameraMLScanner cameraScanner = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanner == null) {
        break missingId;
      }

      id = R.id.inv_packages;
      LinearLayout invPackages = ViewBindings.findChildViewById(rootView, id);
      if (invPackages == null) {
        break missingId;
      }

      id = R.id.order;
      LinearLayout order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.order_item_desc;
      PosThemeText orderItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderItemDesc == null) {
        break missingId;
      }

      id = R.id.order_item_quantity;
      PosThemeText orderItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (orderItemQuantity == null) {
        break missingId;
      }

      id = R.id.order_item_sku;
      PosThemeText orderItemSku = ViewBindings.findChildViewById(rootView, id);
      if (orderItemSku == null) {
        break missingId;
      }

      id = R.id.order_main;
      FrameLayout orderMain = ViewBindings.findChildViewById(rootView, id);
      if (orderMain == null) {
        break missingId;
      }

      id = R.id.order_prompt;
      PosThemeText orderPrompt = ViewBindings.findChildViewById(rootView, id);
      if (orderPrompt == null) {
        break missingId;
      }

      id = R.id.order_settings;
      LinearLayout orderSettings = ViewBindings.findChildViewById(rootView, id);
      if (orderSettings == null) {
        break missingId;
      }

      id = R.id.order_show_settings;
      PosIconText orderShowSettings = ViewBindings.findChildViewById(rootView, id);
      if (orderShowSettings == null) {
        break missingId;
      }

      id = R.id.order_summary;
      PosThemeText orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.order_tabs;
      LinearLayout orderTabs = ViewBindings.findChildViewById(rootView, id);
      if (orderTabs == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new OrderScanLayoutBinding((LinearLayout) rootView, cameraScanner, invPackages, order,
          orderItemDesc, orderItemQuantity, orderItemSku, orderMain, orderPrompt, orderSettings,
          orderShowSettings, orderSummary, orderTabs);
    }
    // Reached only after a break; getResourceName converts id into a readable package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so no binding is ever built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
