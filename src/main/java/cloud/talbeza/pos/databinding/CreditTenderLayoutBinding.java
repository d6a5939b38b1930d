/*
 * Binds the credit tender layout, a ConstraintLayout root holding a GridLayout, a ProgressBar and
 * a text view with the ids credit_dialog_detail, credit_dialog_progress and credit_dialog_status.
 * Either inflate overload builds the tree and passes its root to bind, which resolves all three
 * once; after that the fields never change, so callers update these views directly through them.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosText;

public final class CreditTenderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout creditDialogDetail;

  @NonNull
  public final ProgressBar creditDialogProgress;

  @NonNull
  public final PosText creditDialogStatus;

  private CreditTenderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout creditDialogDetail, @NonNull ProgressBar creditDialogProgress,
      @NonNull PosText creditDialogStatus) {
    this.rootView = rootView;
    this.creditDialogDetail = creditDialogDetail;
    this.creditDialogProgress = creditDialogProgress;
    this.creditDialogStatus = creditDialogStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditTenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditTenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_tender_layout, parent, false);
    // The parent only supplies layout params to inflate; attaching happens here and needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditTenderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    // Lookups run detail, progress, status; the first absent view stops the block with its id
    // saved, so later ones go unchecked. If credit_dialog_detail exists but is not a GridLayout,
    // the assignment throws ClassCastException instead.
    missingId: {
      id = R.id.credit_dialog_detail;
      GridLayout creditDialogDetail = ViewBindings.findChildViewById(rootView, id);
      if (creditDialogDetail == null) {
        break missingId;
      }

      id = R.id.credit_dialog_progress;
      ProgressBar creditDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (creditDialogProgress == null) {
        break missingId;
      }

      id = R.id.credit_dialog_status;
      PosText creditDialogStatus = ViewBindings.findChildViewById(rootView, id);
      if (creditDialogStatus == null) {
        break missingId;
      }

      return new CreditTenderLayoutBinding((ConstraintLayout) rootView, creditDialogDetail,
          creditDialogProgress, creditDialogStatus);
    }
    // Builds the message from the failing id's resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
