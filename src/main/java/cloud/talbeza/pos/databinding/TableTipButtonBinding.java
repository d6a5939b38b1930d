/*
 * Gives typed access to the four views of the table_tip_button layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, and bind can also wrap a root that is already
 * inflated. bind looks up every required child and builds the object only when all of them are
 * found, so each public field is set whenever an instance exists.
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
import cloud.talbeza.pos.views.PosIconText;
import cloud.talbeza.pos.views.PosThemeText;

public final class TableTipButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosIconText tablePayButtonIcon;

  @NonNull
  public final PosThemeText tablePayButtonPercent;

  @NonNull
  public final PosThemeText tablePayButtonPercentAmount;

  @NonNull
  public final LinearLayout tablePayTipControl;

  private TableTipButtonBinding(@NonNull LinearLayout rootView,
      @NonNull PosIconText tablePayButtonIcon, @NonNull PosThemeText tablePayButtonPercent,
      @NonNull PosThemeText tablePayButtonPercentAmount, @NonNull LinearLayout tablePayTipControl) {
    this.rootView = rootView;
    this.tablePayButtonIcon = tablePayButtonIcon;
    this.tablePayButtonPercent = tablePayButtonPercent;
    this.tablePayButtonPercentAmount = tablePayButtonPercentAmount;
    this.tablePayTipControl = tablePayTipControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableTipButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attach set to false so it can supply layout params, and the
   * view is added by hand only when attachToParent is true. attachToParent true with a null parent
   * therefore fails at addView.
   */
  @NonNull
  public static TableTipButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_tip_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under the root in a fixed order and sets id before each lookup. If
   * table_pay_button_percent is absent, for example, the icon is found, id becomes the percent id,
   * that lookup returns null, and the break leaves id on it; the last two views are never
   * searched.
   */
  @NonNull
  public static TableTipButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.table_pay_button_icon;
      PosIconText tablePayButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (tablePayButtonIcon == null) {
        break missingId;
      }

      id = R.id.table_pay_button_percent;
      PosThemeText tablePayButtonPercent = ViewBindings.findChildViewById(rootView, id);
      if (tablePayButtonPercent == null) {
        break missingId;
      }

      id = R.id.table_pay_button_percent_amount;
      PosThemeText tablePayButtonPercentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tablePayButtonPercentAmount == null) {
        break missingId;
      }

      id = R.id.table_pay_tip_control;
      LinearLayout tablePayTipControl = ViewBindings.findChildViewById(rootView, id);
      if (tablePayTipControl == null) {
        break missingId;
      }

      return new TableTipButtonBinding((LinearLayout) rootView, tablePayButtonIcon,
          tablePayButtonPercent, tablePayButtonPercentAmount, tablePayTipControl);
    }
    // Only reached through a break, so id holds the first id that was not found, and it is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
