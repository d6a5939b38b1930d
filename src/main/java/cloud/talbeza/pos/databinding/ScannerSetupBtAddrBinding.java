/*
 * Connects the scanner_setup_bt_addr layout to code. Its LinearLayout root holds six EditText
 * fields, btAddr1 to btAddr6, and the PosButton scannerSetupSettings. inflate builds the tree and
 * passes its root to bind, which looks up all seven views by ID in a fixed order. bind builds the
 * binding only when every lookup succeeds, so each public field refers to a view that is present.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosButton;

public final class ScannerSetupBtAddrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText btAddr1;

  @NonNull
  public final EditText btAddr2;

  @NonNull
  public final EditText btAddr3;

  @NonNull
  public final EditText btAddr4;

  @NonNull
  public final EditText btAddr5;

  @NonNull
  public final EditText btAddr6;

  @NonNull
  public final PosButton scannerSetupSettings;

  private ScannerSetupBtAddrBinding(@NonNull LinearLayout rootView, @NonNull EditText btAddr1,
      @NonNull EditText btAddr2, @NonNull EditText btAddr3, @NonNull EditText btAddr4,
      @NonNull EditText btAddr5, @NonNull EditText btAddr6,
      @NonNull PosButton scannerSetupSettings) {
    this.rootView = rootView;
    this.btAddr1 = btAddr1;
    this.btAddr2 = btAddr2;
    this.btAddr3 = btAddr3;
    this.btAddr4 = btAddr4;
    this.btAddr5 = btAddr5;
    this.btAddr6 = btAddr6;
    this.scannerSetupSettings = scannerSetupSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerSetupBtAddrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerSetupBtAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; attachToParent true needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.scanner_setup_bt_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerSetupBtAddrBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bt_addr_1 through bt_addr_6 and then scanner_setup_settings. The first miss
    // breaks out, so if bt_addr_3 and scanner_setup_settings were both absent, the error names
    // only bt_addr_3.
    missingId: {
      id = R.id.bt_addr_1;
      EditText btAddr1 = ViewBindings.findChildViewById(rootView, id);
      if (btAddr1 == null) {
        break missingId;
      }

      id = R.id.bt_addr_2;
      EditText btAddr2 = ViewBindings.findChildViewById(rootView, id);
      if (btAddr2 == null) {
        break missingId;
      }

      id = R.id.bt_addr_3;
      EditText btAddr3 = ViewBindings.findChildViewById(rootView, id);
      if (btAddr3 == null) {
        break missingId;
      }

      id = R.id.bt_addr_4;
      EditText btAddr4 = ViewBindings.findChildViewById(rootView, id);
      if (btAddr4 == null) {
        break missingId;
      }

      id = R.id.bt_addr_5;
      EditText btAddr5 = ViewBindings.findChildViewById(rootView, id);
      if (btAddr5 == null) {
        break missingId;
      }

      id = R.id.bt_addr_6;
      EditText btAddr6 = ViewBindings.findChildViewById(rootView, id);
      if (btAddr6 == null) {
        break missingId;
      }

      id = R.id.scanner_setup_settings;
      PosButton scannerSetupSettings = ViewBindings.findChildViewById(rootView, id);
      if (scannerSetupSettings == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException; the seven
      // children are passed in the same order as the constructor parameters.
      return new ScannerSetupBtAddrBinding((LinearLayout) rootView, btAddr1, btAddr2, btAddr3,
          btAddr4, btAddr5, btAddr6, scannerSetupSettings);
    }
    // id still holds the failed lookup's ID, which getResourceName turns into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
