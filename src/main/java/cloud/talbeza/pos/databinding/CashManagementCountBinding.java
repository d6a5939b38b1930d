/*
 * Wraps the cash management count layout and holds typed references to its root and twelve named
 * child views. Either inflate overload inflates the layout and hands the root to bind; callers
 * that already have a view tree can call bind directly. bind resolves every child by id before
 * building the object, so once an instance exists each public field refers to a found view, and
 * the final fields never change afterwards.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosButton;
import cloud.talbeza.pos.views.PosText;

public final class CashManagementCountBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it is given to that type before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PosButton cmContinue;

  @NonNull
  public final LinearLayout cmControls;

  @NonNull
  public final PosButton cmNextDenom;

  @NonNull
  public final PosButton cmReset;

  @NonNull
  public final LinearLayout cmSummary;

  @NonNull
  public final PosText drawerCount;

  @NonNull
  public final ScrollView drawerCountList;

  @NonNull
  public final PosText drawerCountTotal;

  @NonNull
  public final PosText drawerDiff;

  @NonNull
  public final PosText drawerSales;

  @NonNull
  public final PosText drawerStart;

  @NonNull
  public final PosText drawerTotal;

  /**
   * Only bind calls this, and only after every child lookup has returned a view.
   */
  private CashManagementCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull PosButton cmContinue, @NonNull LinearLayout cmControls,
      @NonNull PosButton cmNextDenom, @NonNull PosButton cmReset, @NonNull LinearLayout cmSummary,
      @NonNull PosText drawerCount, @NonNull ScrollView drawerCountList,
      @NonNull PosText drawerCountTotal, @NonNull PosText drawerDiff, @NonNull PosText drawerSales,
      @NonNull PosText drawerStart, @NonNull PosText drawerTotal) {
    this.rootView = rootView;
    this.cmContinue = cmContinue;
    this.cmControls = cmControls;
    this.cmNextDenom = cmNextDenom;
    this.cmReset = cmReset;
    this.cmSummary = cmSummary;
    this.drawerCount = drawerCount;
    this.drawerCountList = drawerCountList;
    this.drawerCountTotal = drawerCountTotal;
    this.drawerDiff = drawerDiff;
    this.drawerSales = drawerSales;
    this.drawerStart = drawerStart;
    this.drawerTotal = drawerTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a view tree itself.
   */
  @NonNull
  public static CashManagementCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it receives the new root through
   * addView.
   */
  @NonNull
  public static CashManagementCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, so the parent only supplies layout params and
    // inflate returns the new root rather than the parent; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.cash_management_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that is absent, or
   * ClassCastException if a found view or the root has a different type than its field.
   */
  @NonNull
  public static CashManagementCountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the failed id; if
    // both cm_next_denom and drawer_diff are absent, only cm_next_denom is reported, because
    // lookups run in field order and stop at the first miss.
    missingId: {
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

      id = R.id.cm_next_denom;
      PosButton cmNextDenom = ViewBindings.findChildViewById(rootView, id);
      if (cmNextDenom == null) {
        break missingId;
      }

      id = R.id.cm_reset;
      PosButton cmReset = ViewBindings.findChildViewById(rootView, id);
      if (cmReset == null) {
        break missingId;
      }

      id = R.id.cm_summary;
      LinearLayout cmSummary = ViewBindings.findChildViewById(rootView, id);
      if (cmSummary == null) {
        break missingId;
      }

      id = R.id.drawer_count;
      PosText drawerCount = ViewBindings.findChildViewById(rootView, id);
      if (drawerCount == null) {
        break missingId;
      }

      id = R.id.drawer_count_list;
      ScrollView drawerCountList = ViewBindings.findChildViewById(rootView, id);
      if (drawerCountList == null) {
        break missingId;
      }

      id = R.id.drawer_count_total;
      PosText drawerCountTotal = ViewBindings.findChildViewById(rootView, id);
      if (drawerCountTotal == null) {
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

      // Reached only when all twelve lookups found a view.
      return new CashManagementCountBinding((ConstraintLayout) rootView, cmContinue, cmControls,
          cmNextDenom, cmReset, cmSummary, drawerCount, drawerCountList, drawerCountTotal, drawerDiff,
          drawerSales, drawerStart, drawerTotal);
    }
    // Turns the numeric id into its resource name, so the message ends in a readable name such as
    // id/cm_reset instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
