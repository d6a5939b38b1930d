/*
 * View binding for the cash_management_complete screen: a ConstraintLayout root with continue and
 * previous PosButtons, a LinearLayout of controls, five drawer PosText fields (count, diff, sales,
 * start, total) and a float input PosText. inflate creates the layout without attaching it and
 * optionally adds it to a parent before calling bind. bind finds each child by id in a fixed
 * order. It builds the binding only when all nine children are present, so every public field is
 * non-null for the life of the binding.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosButton;
import cloud.talbeza.pos.views.PosText;

public final class CashManagementCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PosButton cmContinue;

  @NonNull
  public final LinearLayout cmControls;

  @NonNull
  public final PosButton cmPrevious;

  @NonNull
  public final PosText drawerCount;

  @NonNull
  public final PosText drawerDiff;

  @NonNull
  public final PosText drawerSales;

  @NonNull
  public final PosText drawerStart;

  @NonNull
  public final PosText drawerTotal;

  @NonNull
  public final PosText floatInput;

  /**
   * Private constructor; only bind creates instances, after confirming that all nine views exist.
   */
  private CashManagementCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull PosButton cmContinue, @NonNull LinearLayout cmControls,
      @NonNull PosButton cmPrevious, @NonNull PosText drawerCount, @NonNull PosText drawerDiff,
      @NonNull PosText drawerSales, @NonNull PosText drawerStart, @NonNull PosText drawerTotal,
      @NonNull PosText floatInput) {
    this.rootView = rootView;
    this.cmContinue = cmContinue;
    this.cmControls = cmControls;
    this.cmPrevious = cmPrevious;
    this.drawerCount = drawerCount;
    this.drawerDiff = drawerDiff;
    this.drawerSales = drawerSales;
    this.drawerStart = drawerStart;
    this.drawerTotal = drawerTotal;
    this.floatInput = floatInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashManagementCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashManagementCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is what inflate returns here because attach is false. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cash_management_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashManagementCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a miss breaks out of this block with id
    // naming the failing view. The checks stop at the first absent child. For example, a layout
    // without drawer_diff fails after cm_continue, cm_controls, cm_previous and drawer_count have
    // been found, and the message names drawer_diff.
    missingId: {
      // findChildViewById searches the root's descendants and returns null when the id is not
      // present.
      id = R.id.cm_continue;
      PosButton cmContinue = ViewBindings.findChildViewById(rootView, id);
      if (cmContinue == null) {
        break missingId;
      }

      id = R.id.cm_controls;
      LinearLayout cmControls = ViewBindings.findChildViewById(rootView, id);
      if (cmControls == null) {
        break missingId;
      }

      id = R.id.cm_previous;
      PosButton cmPrevious = ViewBindings.findChildViewById(rootView, id);
      if (cmPrevious == null) {
        break missingId;
      }

      id = R.id.drawer_count;
      PosText drawerCount = ViewBindings.findChildViewById(rootView, id);
      if (drawerCount == null) {
        break missingId;
      }

      id = R.id.drawer_diff;
      PosText drawerDiff = ViewBindings.findChildViewById(rootView, id);
      if (drawerDiff == null) {
        break missingId;
      }

      id = R.id.drawer_sales;
      PosText drawerSales = ViewBindings.findChildViewById(rootView, id);
      if (drawerSales == null) {
        break missingId;
      }

      id = R.id.drawer_start;
      PosText drawerStart = ViewBindings.findChildViewById(rootView, id);
      if (drawerStart == null) {
        break missingId;
      }

      id = R.id.drawer_total;
      PosText drawerTotal = ViewBindings.findChildViewById(rootView, id);
      if (drawerTotal == null) {
        break missingId;
      }

      id = R.id.float_input;
      PosText floatInput = ViewBindings.findChildViewById(rootView, id);
      if (floatInput == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be of that type.
      return new CashManagementCompleteBinding((ConstraintLayout) rootView, cmContinue, cmControls,
          cmPrevious, drawerCount, drawerDiff, drawerSales, drawerStart, drawerTotal, floatInput);
    }
    // The failing id is turned into its resource name, making the exception text point at the view
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
