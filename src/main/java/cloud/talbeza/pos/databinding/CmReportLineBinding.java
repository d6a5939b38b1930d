/*
 * Binds the cm_report_line layout: a LinearLayout root with three text views whose ids are
 * cm_report_line_amount, cm_report_line_desc and cm_report_line_qty. Each inflate call creates a
 * separate view tree and passes it to bind, so every instance refers to its own three views.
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
import cloud.talbeza.pos.views.PosText;

public final class CmReportLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText cmReportLineAmount;

  @NonNull
  public final PosText cmReportLineDesc;

  @NonNull
  public final PosText cmReportLineQty;

  private CmReportLineBinding(@NonNull LinearLayout rootView,
      @NonNull PosText cmReportLineAmount, @NonNull PosText cmReportLineDesc,
      @NonNull PosText cmReportLineQty) {
    this.rootView = rootView;
    this.cmReportLineAmount = cmReportLineAmount;
    this.cmReportLineDesc = cmReportLineDesc;
    this.cmReportLineQty = cmReportLineQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmReportLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmReportLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_report_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmReportLineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    // Lookups run amount, then desc, then qty; whichever is absent first ends the block with its
    // id left in id, and the later ones are not tried.
    missingId: {
      id = R.id.cm_report_line_amount;
      PosText cmReportLineAmount = ViewBindings.findChildViewById(rootView, id);
      if (cmReportLineAmount == null) {
        break missingId;
      }

      id = R.id.cm_report_line_desc;
      PosText cmReportLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (cmReportLineDesc == null) {
        break missingId;
      }

      id = R.id.cm_report_line_qty;
      PosText cmReportLineQty = ViewBindings.findChildViewById(rootView, id);
      if (cmReportLineQty == null) {
        break missingId;
      }

      // All three children exist at this point; only the LinearLayout cast of the root can still
      // fail.
      return new CmReportLineBinding((LinearLayout) rootView, cmReportLineAmount, cmReportLineDesc,
          cmReportLineQty);
    }
    // The message carries the resource name, for example one ending in id/cm_report_line_qty when
    // only the quantity view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
