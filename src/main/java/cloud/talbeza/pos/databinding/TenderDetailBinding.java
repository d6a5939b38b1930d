/*
 * Wraps the tender_detail layout and exposes its amount and description views as PosText fields.
 * inflate inflates the layout and hands the root to bind, and bind requires both children before
 * it builds the object; the root must be a LinearLayout.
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

public final class TenderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText tenderDetailAmount;

  @NonNull
  public final PosText tenderDetailDesc;

  private TenderDetailBinding(@NonNull LinearLayout rootView,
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
  public static TenderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is added with parent.addView
   * after inflation rather than by the inflater.
   */
  @NonNull
  public static TenderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tender_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The amount view is checked before the description view, so when both are absent the exception
   * names tender_detail_amount, and tender_detail_desc is never searched.
   */
  @NonNull
  public static TenderDetailBinding bind(@NonNull View rootView) {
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

      return new TenderDetailBinding((LinearLayout) rootView, tenderDetailAmount, tenderDetailDesc);
    }
    // getResourceName converts the id that broke out of the block into its resource name for the
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
