/*
 * Binds the tender_layout layout, whose root is a ConstraintLayout, and exposes its single
 * required child as the GridLayout tenderDetail. Either inflate overload ends in bind, which fails
 * with an exception naming tender_detail when that child is absent.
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

public final class TenderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout tenderDetail;

  private TenderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout tenderDetail) {
    this.rootView = rootView;
    this.tenderDetail = tenderDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added with addView only when attachToParent is true, so a null parent is allowed
   * only when that flag is false.
   */
  @NonNull
  public static TenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tender_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is a single lookup here, so a failure always reports tender_detail. A found view that is
   * not a GridLayout fails at the assignment instead, and a root that is not a ConstraintLayout
   * fails at the cast in the return.
   */
  @NonNull
  public static TenderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tender_detail;
      GridLayout tenderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tenderDetail == null) {
        break missingId;
      }

      return new TenderLayoutBinding((ConstraintLayout) rootView, tenderDetail);
    }
    // Converts the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
