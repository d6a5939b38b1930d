/*
 * Gives typed access to the eight child views of the table complete layout: three buttons, three
 * themed texts and two containers. inflate creates the tree and passes it to bind, which fetches
 * each id in a fixed order and stops at the first one that is absent. Unlike the auth layout
 * binding, every field here is required, so a returned binding never holds null.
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
import cloud.talbeza.pos.views.PosButton;
import cloud.talbeza.pos.views.PosThemeText;

/**
 * A view binding for {@link android.widget.LinearLayout} that corresponds to the
 * {@code layout/table_complete_layout.xml} file.
 */
public final class TableCompleteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton tablePayCompleteClear;

  @NonNull
  public final PosButton tablePayCompleteCredit;

  @NonNull
  public final PosButton tablePayCompleteDebit;

  @NonNull
  public final LinearLayout tablePayCompleteProgress;

  @NonNull
  public final PosThemeText tablePayCompleteTip;

  @NonNull
  public final PosThemeText tablePayCompleteTotal;

  @NonNull
  public final LinearLayout tablePayPrompt;

  @NonNull
  public final PosThemeText tablePayTicketTotal;

  private TableCompleteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosButton tablePayCompleteClear, @NonNull PosButton tablePayCompleteCredit,
      @NonNull PosButton tablePayCompleteDebit,
      @NonNull LinearLayout tablePayCompleteProgress, @NonNull PosThemeText tablePayCompleteTip,
      @NonNull PosThemeText tablePayCompleteTotal, @NonNull LinearLayout tablePayPrompt,
      @NonNull PosThemeText tablePayTicketTotal) {
    this.rootView = rootView;
    this.tablePayCompleteClear = tablePayCompleteClear;
    this.tablePayCompleteCredit = tablePayCompleteCredit;
    this.tablePayCompleteDebit = tablePayCompleteDebit;
    this.tablePayCompleteProgress = tablePayCompleteProgress;
    this.tablePayCompleteTip = tablePayCompleteTip;
    this.tablePayCompleteTotal = tablePayCompleteTotal;
    this.tablePayPrompt = tablePayPrompt;
    this.tablePayTicketTotal = tablePayTicketTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, addView fails. If it is false, the parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.table_complete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCompleteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and lands on the error path below,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.table_pay_complete_clear;
      // Lookups are checked in order. If, say, both the clear button and the tip text were absent,
      // the clear button is reported because it is checked first.
      PosButton tablePayCompleteClear = ViewBindings.findChildViewById(rootView, id);
      if (tablePayCompleteClear == null) {
        break missingId;
      }

      id = R.id.table_pay_complete_credit;
      PosButton tablePayCompleteCredit = ViewBindings.findChildViewById(rootView, id);
      if (tablePayCompleteCredit == null) {
        break missingId;
      }

      id = R.id.table_pay_complete_debit;
      PosButton tablePayCompleteDebit = ViewBindings.findChildViewById(rootView, id);
      if (tablePayCompleteDebit == null) {
        break missingId;
      }

      id = R.id.table_pay_complete_progress;
      LinearLayout tablePayCompleteProgress = ViewBindings.findChildViewById(rootView, id);
      if (tablePayCompleteProgress == null) {
        break missingId;
      }

      id = R.id.table_pay_complete_tip;
      PosThemeText tablePayCompleteTip = ViewBindings.findChildViewById(rootView, id);
      if (tablePayCompleteTip == null) {
        break missingId;
      }

      id = R.id.table_pay_complete_total;
      PosThemeText tablePayCompleteTotal = ViewBindings.findChildViewById(rootView, id);
      if (tablePayCompleteTotal == null) {
        break missingId;
      }

      // The prompt container is required in this layout, so its absence throws here rather than
      // leaving the field null.
      id = R.id.table_pay_prompt;
      LinearLayout tablePayPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tablePayPrompt == null) {
        break missingId;
      }

      id = R.id.table_pay_ticket_total;
      PosThemeText tablePayTicketTotal = ViewBindings.findChildViewById(rootView, id);
      if (tablePayTicketTotal == null) {
        break missingId;
      }

      // All eight lookups are non-null at this point, which is what allows every field to be
      // declared NonNull.
      return new TableCompleteLayoutBinding((LinearLayout) rootView, tablePayCompleteClear,
          tablePayCompleteCredit, tablePayCompleteDebit, tablePayCompleteProgress,
          tablePayCompleteTip, tablePayCompleteTotal, tablePayPrompt, tablePayTicketTotal);
    }
    // Resolves the failed id to its resource name so the exception message is readable. The
    // exception propagates out of bind and also out of inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
