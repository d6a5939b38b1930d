/*
 * Wraps the tender_detail_lg layout using the same two child ids and field names as the
 * tender_detail binding, so code that only reads tenderDetailAmount and tenderDetailDesc works
 * with either layout. inflate ends in bind, and bind returns an instance only when both PosText
 * children are found under a LinearLayout root.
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

public final class TenderDetailLgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText tenderDetailAmount;

  @NonNull
  public final PosText tenderDetailDesc;

  private TenderDetailLgBinding(@NonNull LinearLayout rootView,
      @NonNull PosText tenderDetailAmount, @NonNull PosText tenderDetailDesc) {
    this.rootView = rootView;
    this.tenderDetailAmount = tenderDetailAmount;
    this.tenderDetailDesc = tenderDetailDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenderDetailLgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent but told not to attach. When attachToParent is true the view is
   * added afterward with addView, which throws if parent is null.
   */
  @NonNull
  public static TenderDetailLgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tender_detail_lg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for the message: the amount view is checked first, so if both are missing
   * the exception names tender_detail_amount. The cast to LinearLayout happens only after both
   * lookups succeed.
   */
  @NonNull
  public static TenderDetailLgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tender_detail_amount;
      PosText tenderDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (tenderDetailAmount == null) {
        break missingId;
      }

      id = R.id.tender_detail_desc;
      PosText tenderDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tenderDetailDesc == null) {
        break missingId;
      }

      return new TenderDetailLgBinding((LinearLayout) rootView, tenderDetailAmount,
          tenderDetailDesc);
    }
    // Reached only through a break, so id is the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
