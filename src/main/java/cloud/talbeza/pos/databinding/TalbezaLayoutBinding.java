/*
 * Inflates or wraps talbeza_layout and exposes its LinearLayout root with eight required children.
 * These are a CameraMLScanner, three MaterialButton tabs (invTab, itemEditTab and posTab), a
 * LinearLayout container, and three PosText fields for scan output. Both inflate overloads end in
 * bind. bind looks the eight ids up in a fixed order and stops at the first missing one, so a
 * successful bind guarantees every field is non-null. Callers reach the views through the public
 * final fields, which are set once in the private constructor.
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
import cloud.talbeza.pos.views.PosText;

import com.google.android.material.button.MaterialButton;

/**
 * Binds the talbeza layout. All eight child views are required and the root must be a
 * LinearLayout, or bind throws.
 */
public final class TalbezaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraMLScanner cameraScanner;

  @NonNull
  public final MaterialButton invTab;

  @NonNull
  public final MaterialButton itemEditTab;

  /**
   * This field is bound from R.id.multi_pos_displays, not an id matching its name. Renaming the
   * field leaves the lookup unchanged, while renaming that id in the layout requires changing
   * bind.
   */
  @NonNull
  public final LinearLayout talbeZaDisplays;

  @NonNull
  public final MaterialButton posTab;

  @NonNull
  public final PosText scanDesc;

  @NonNull
  public final PosText scanDetails;

  @NonNull
  public final PosText scanSku;

  private TalbezaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CameraMLScanner cameraScanner, @NonNull MaterialButton invTab,
      @NonNull MaterialButton itemEditTab, @NonNull LinearLayout talbeZaDisplays,
      @NonNull MaterialButton posTab, @NonNull PosText scanDesc, @NonNull PosText scanDetails,
      @NonNull PosText scanSku) {
    this.rootView = rootView;
    this.cameraScanner = cameraScanner;
    this.invTab = invTab;
    this.itemEditTab = itemEditTab;
    this.talbeZaDisplays = talbeZaDisplays;
    this.posTab = posTab;
    this.scanDesc = scanDesc;
    this.scanDetails = scanDetails;
    this.scanSku = scanSku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalbezaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalbezaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while attach stays false, so the call returns the root;
    // addView attaches it afterwards on request. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.talbeza_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalbezaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id, then looks it up, then breaks on null, so at most one missing view is
    // reported. Example: with camera_scanner and inv_tab present but item_edit_tab absent, the
    // break leaves id equal to R.id.item_edit_tab. The five later lookups are skipped and the
    // message names item_edit_tab.
    missingId: {
      id = R.id.camera_scanner;
      // The generic result is cast to CameraMLScanner on assignment; a view with this id of
      // another class throws ClassCastException here rather than taking the missing-id path.
      CameraMLScanner cameraScanner = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanner == null) {
        break missingId;
      }

      id = R.id.inv_tab;
      MaterialButton invTab = ViewBindings.findChildViewById(rootView, id);
      if (invTab == null) {
        break missingId;
      }

      id = R.id.item_edit_tab;
      MaterialButton itemEditTab = ViewBindings.findChildViewById(rootView, id);
      if (itemEditTab == null) {
        break missingId;
      }

      // Lookup uses R.id.multi_pos_displays; the resulting view is stored in talbeZaDisplays.
      id = R.id.multi_pos_displays;
      LinearLayout talbeZaDisplays = ViewBindings.findChildViewById(rootView, id);
      if (talbeZaDisplays == null) {
        break missingId;
      }

      id = R.id.pos_tab;
      MaterialButton posTab = ViewBindings.findChildViewById(rootView, id);
      if (posTab == null) {
        break missingId;
      }

      id = R.id.scan_desc;
      PosText scanDesc = ViewBindings.findChildViewById(rootView, id);
      if (scanDesc == null) {
        break missingId;
      }

      id = R.id.scan_details;
      PosText scanDetails = ViewBindings.findChildViewById(rootView, id);
      if (scanDetails == null) {
        break missingId;
      }

      id = R.id.scan_sku;
      PosText scanSku = ViewBindings.findChildViewById(rootView, id);
      if (scanSku == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after all eight lookups pass, so a wrong root
      // type fails here with ClassCastException.
      return new TalbezaLayoutBinding((LinearLayout) rootView, cameraScanner, invTab, itemEditTab,
          talbeZaDisplays, posTab, scanDesc, scanDetails, scanSku);
    }
    // getResourceName turns the failing id into its full resource name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
