/*
 * Holds typed references to the buttons, themed texts and containers of the table auth layout, so
 * callers need no lookups of their own. inflate builds the view tree and hands it to bind, which
 * looks up each id in turn and either returns a populated binding or throws. Six of the eight
 * child views must exist. The progress container and the prompt may be null, so callers must check
 * those two fields before use.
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
 * {@code layout/table_auth_layout.xml} file.
 */
public final class TableAuthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton tablePayAuthClear;

  @NonNull
  public final PosButton tablePayAuthCredit;

  @NonNull
  public final PosButton tablePayAuthDebit;

  @Nullable
  public final LinearLayout tablePayAuthProgress;

  @NonNull
  public final PosThemeText tablePayAuthTip;

  @NonNull
  public final PosThemeText tablePayAuthTotal;

  @Nullable
  public final LinearLayout tablePayPrompt;

  @NonNull
  public final PosThemeText tablePayTicketTotal;

  private TableAuthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosButton tablePayAuthClear, @NonNull PosButton tablePayAuthCredit,
      @NonNull PosButton tablePayAuthDebit, @Nullable LinearLayout tablePayAuthProgress,
      @NonNull PosThemeText tablePayAuthTip, @NonNull PosThemeText tablePayAuthTotal,
      @Nullable LinearLayout tablePayPrompt, @NonNull PosThemeText tablePayTicketTotal) {
    this.rootView = rootView;
    this.tablePayAuthClear = tablePayAuthClear;
    this.tablePayAuthCredit = tablePayAuthCredit;
    this.tablePayAuthDebit = tablePayAuthDebit;
    this.tablePayAuthProgress = tablePayAuthProgress;
    this.tablePayAuthTip = tablePayAuthTip;
    this.tablePayAuthTotal = tablePayAuthTotal;
    this.tablePayPrompt = tablePayPrompt;
    this.tablePayTicketTotal = tablePayTicketTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it.
    // Attaching is done separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.table_auth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableAuthLayoutBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the first required view found missing,
    // in the order checked below.
    int id;
    missingId: {
      id = R.id.table_pay_auth_clear;
      // findChildViewById searches only the root's descendants, never the root itself, and returns
      // null when nothing matches. The result is cast to the declared type on assignment, so a
      // view of another class with this id throws ClassCastException.
      PosButton tablePayAuthClear = ViewBindings.findChildViewById(rootView, id);
      if (tablePayAuthClear == null) {
        break missingId;
      }

      id = R.id.table_pay_auth_credit;
      PosButton tablePayAuthCredit = ViewBindings.findChildViewById(rootView, id);
      if (tablePayAuthCredit == null) {
        break missingId;
      }

      id = R.id.table_pay_auth_debit;
      PosButton tablePayAuthDebit = ViewBindings.findChildViewById(rootView, id);
      if (tablePayAuthDebit == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      id = R.id.table_pay_auth_progress;
      // A null result is stored as is, and bind moves on to the next id without breaking.
      LinearLayout tablePayAuthProgress = ViewBindings.findChildViewById(rootView, id);

      id = R.id.table_pay_auth_tip;
      PosThemeText tablePayAuthTip = ViewBindings.findChildViewById(rootView, id);
      if (tablePayAuthTip == null) {
        break missingId;
      }

      id = R.id.table_pay_auth_total;
      PosThemeText tablePayAuthTotal = ViewBindings.findChildViewById(rootView, id);
      if (tablePayAuthTotal == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      id = R.id.table_pay_prompt;
      LinearLayout tablePayPrompt = ViewBindings.findChildViewById(rootView, id);

      id = R.id.table_pay_ticket_total;
      PosThemeText tablePayTicketTotal = ViewBindings.findChildViewById(rootView, id);
      if (tablePayTicketTotal == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The root is cast to LinearLayout, the
      // type this binding exposes.
      return new TableAuthLayoutBinding((LinearLayout) rootView, tablePayAuthClear,
          tablePayAuthCredit, tablePayAuthDebit, tablePayAuthProgress, tablePayAuthTip,
          tablePayAuthTotal, tablePayPrompt, tablePayTicketTotal);
    }
    // Turns the numeric id into its resource name so the message identifies the view. For example,
    // a layout lacking the tip text reports a name ending in id/table_pay_auth_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
