/*
 * Binds the table start layout: a camera scanner, cancel and continue buttons, two containers, a
 * WebView and a ScrollView, all below a LinearLayout root. Callers inflate it, optionally
 * attaching it to a parent, or bind an existing view; both routes share the same checks in bind.
 * bind looks up the seven child views in a fixed order and returns only when all are found, so no
 * field of the result is null.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.devices.CameraMLScanner;
import cloud.talbeza.pos.views.PosButton;

/**
 * A view binding for {@link android.widget.LinearLayout} that corresponds to the
 * {@code layout/table_start_layout.xml} file.
 */
public final class TableStartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraMLScanner cameraScanner;

  @NonNull
  public final PosButton tablePayCancel;

  @NonNull
  public final PosButton tablePayContinue;

  @NonNull
  public final LinearLayout tablePayPayControls;

  @NonNull
  public final LinearLayout tablePayPayTicket;

  @NonNull
  public final WebView tablePayReceipt;

  @NonNull
  public final ScrollView tablePayScroller;

  private TableStartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CameraMLScanner cameraScanner, @NonNull PosButton tablePayCancel,
      @NonNull PosButton tablePayContinue, @NonNull LinearLayout tablePayPayControls,
      @NonNull LinearLayout tablePayPayTicket, @NonNull WebView tablePayReceipt,
      @NonNull ScrollView tablePayScroller) {
    this.rootView = rootView;
    this.cameraScanner = cameraScanner;
    this.tablePayCancel = tablePayCancel;
    this.tablePayContinue = tablePayContinue;
    this.tablePayPayControls = tablePayPayControls;
    this.tablePayPayTicket = tablePayPayTicket;
    this.tablePayReceipt = tablePayReceipt;
    this.tablePayScroller = tablePayScroller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableStartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root get layout params from it. addView
    // follows only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.table_start_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableStartLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a failed one can be reported by name after leaving the
    // block.
    int id;
    missingId: {
      id = R.id.camera_scanner;
      // Uses the same camera_scanner id as the pay layout variant binding. It is checked first, so
      // it is reported ahead of any other absent view.
      CameraMLScanner cameraScanner = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanner == null) {
        break missingId;
      }

      id = R.id.table_pay_cancel;
      PosButton tablePayCancel = ViewBindings.findChildViewById(rootView, id);
      if (tablePayCancel == null) {
        break missingId;
      }

      id = R.id.table_pay_continue;
      PosButton tablePayContinue = ViewBindings.findChildViewById(rootView, id);
      if (tablePayContinue == null) {
        break missingId;
      }

      id = R.id.table_pay_pay_controls;
      LinearLayout tablePayPayControls = ViewBindings.findChildViewById(rootView, id);
      if (tablePayPayControls == null) {
        break missingId;
      }

      id = R.id.table_pay_pay_ticket;
      LinearLayout tablePayPayTicket = ViewBindings.findChildViewById(rootView, id);
      if (tablePayPayTicket == null) {
        break missingId;
      }

      id = R.id.table_pay_receipt;
      // Cast to WebView on assignment. A view of a different class with this id throws
      // ClassCastException instead of counting as missing.
      WebView tablePayReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tablePayReceipt == null) {
        break missingId;
      }

      id = R.id.table_pay_scroller;
      ScrollView tablePayScroller = ViewBindings.findChildViewById(rootView, id);
      if (tablePayScroller == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views. The root is cast to
      // LinearLayout, so any other root type fails here.
      return new TableStartLayoutBinding((LinearLayout) rootView, cameraScanner, tablePayCancel,
          tablePayContinue, tablePayPayControls, tablePayPayTicket, tablePayReceipt,
          tablePayScroller);
    }
    // The resource name of the failed id goes into the message. For example, when only the receipt
    // view is absent, the message ends in id/table_pay_receipt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
