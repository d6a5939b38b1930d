/*
 * Binds pos_info_layout, whose ConstraintLayout root holds seven PosText fields, a GridLayout and
 * a PosButton found by ID. The root is also stored as posInfoContainer, so that field and getRoot
 * refer to the same view. bind resolves the nine children in alphabetical field order and throws
 * on the first missing one, naming its ID, so every field of a returned binding is non-null.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosButton;
import cloud.talbeza.pos.views.PosText;

public final class PosInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PosText ethIp;

  @NonNull
  public final PosText ethMac;

  @NonNull
  public final PosText infoVersion;

  @NonNull
  public final PosText merchantId;

  /**
   * Same object as rootView; set by cast in bind, not by lookup.
   */
  @NonNull
  public final ConstraintLayout posInfoContainer;

  @NonNull
  public final GridLayout posInfoNetwork;

  @NonNull
  public final PosText posNo;

  @NonNull
  public final PosButton uploadLog;

  @NonNull
  public final PosText wifiIp;

  @NonNull
  public final PosText wifiMac;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private PosInfoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull PosText ethIp,
      @NonNull PosText ethMac, @NonNull PosText infoVersion, @NonNull PosText merchantId,
      @NonNull ConstraintLayout posInfoContainer, @NonNull GridLayout posInfoNetwork,
      @NonNull PosText posNo, @NonNull PosButton uploadLog, @NonNull PosText wifiIp,
      @NonNull PosText wifiMac) {
    this.rootView = rootView;
    this.ethIp = ethIp;
    this.ethMac = ethMac;
    this.infoVersion = infoVersion;
    this.merchantId = merchantId;
    this.posInfoContainer = posInfoContainer;
    this.posInfoNetwork = posInfoNetwork;
    this.posNo = posNo;
    this.uploadLog = uploadLog;
    this.wifiIp = wifiIp;
    this.wifiMac = wifiMac;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attachment is done by addView afterwards, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.pos_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosInfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is updated before each lookup, so when a find returns null the break leaves the failing
    // ID behind. Example: a layout lacking pos_no exits after four PosText lookups, the root cast
    // and the GridLayout lookup, with id equal to pos_no.
    missingId: {
      id = R.id.eth_ip;
      PosText ethIp = ViewBindings.findChildViewById(rootView, id);
      if (ethIp == null) {
        break missingId;
      }

      id = R.id.eth_mac;
      PosText ethMac = ViewBindings.findChildViewById(rootView, id);
      if (ethMac == null) {
        break missingId;
      }

      id = R.id.info_version;
      PosText infoVersion = ViewBindings.findChildViewById(rootView, id);
      if (infoVersion == null) {
        break missingId;
      }

      id = R.id.merchant_id;
      PosText merchantId = ViewBindings.findChildViewById(rootView, id);
      if (merchantId == null) {
        break missingId;
      }

      // Taken from rootView by cast, so it never triggers the break; a root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout posInfoContainer = (ConstraintLayout) rootView;

      id = R.id.pos_info_network;
      GridLayout posInfoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (posInfoNetwork == null) {
        break missingId;
      }

      id = R.id.pos_no;
      PosText posNo = ViewBindings.findChildViewById(rootView, id);
      if (posNo == null) {
        break missingId;
      }

      id = R.id.upload_log;
      PosButton uploadLog = ViewBindings.findChildViewById(rootView, id);
      if (uploadLog == null) {
        break missingId;
      }

      id = R.id.wifi_ip;
      PosText wifiIp = ViewBindings.findChildViewById(rootView, id);
      if (wifiIp == null) {
        break missingId;
      }

      id = R.id.wifi_mac;
      PosText wifiMac = ViewBindings.findChildViewById(rootView, id);
      if (wifiMac == null) {
        break missingId;
      }

      return new PosInfoLayoutBinding((ConstraintLayout) rootView, ethIp, ethMac, infoVersion,
          merchantId, posInfoContainer, posInfoNetwork, posNo, uploadLog, wifiIp, wifiMac);
    }
    // The resource name, not the raw integer, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
