/*
 * View binding for card_tender_layout: a ConstraintLayout root holding a GridLayout detail area, a
 * ProgressBar and a PosText status view. inflate creates the layout without attaching it, attaches
 * it by hand if asked, and calls bind. bind resolves the three children in a fixed order. It
 * returns a binding only when all three are found; otherwise it throws a NullPointerException
 * naming the first id that is missing.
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

public final class CardTenderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout cardDialogDetail;

  @NonNull
  public final ProgressBar cardDialogProgress;

  @NonNull
  public final PosText cardDialogStatus;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that every
   * field is non-null.
   */
  private CardTenderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout cardDialogDetail, @NonNull ProgressBar cardDialogProgress,
      @NonNull PosText cardDialogStatus) {
    this.rootView = rootView;
    this.cardDialogDetail = cardDialogDetail;
    this.cardDialogProgress = cardDialogProgress;
    this.cardDialogStatus = cardDialogStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the view handed to bind. Attaching with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_tender_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTenderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order detail, progress, status, and the first miss breaks out with id
    // still set. Example: if card_dialog_progress is absent, the status view is never searched for
    // and the message names card_dialog_progress.
    missingId: {
      id = R.id.card_dialog_detail;
      GridLayout cardDialogDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardDialogDetail == null) {
        break missingId;
      }

      id = R.id.card_dialog_progress;
      ProgressBar cardDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (cardDialogProgress == null) {
        break missingId;
      }

      id = R.id.card_dialog_status;
      PosText cardDialogStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardDialogStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new CardTenderLayoutBinding((ConstraintLayout) rootView, cardDialogDetail,
          cardDialogProgress, cardDialogStatus);
    }
    // The unresolved id is converted to its resource name, so the error names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
