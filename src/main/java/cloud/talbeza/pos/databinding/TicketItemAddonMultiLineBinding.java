/*
 * Gives typed access to a multi-line add-on tree whose root LinearLayout holds an amount PosText,
 * an EditText description and a PosIconText. It reuses the add-on line ids but types the
 * description as EditText and has no optional extra view. bind checks amount, description and icon
 * in that order and throws a NullPointerException naming the first missing id.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosIconText;
import cloud.talbeza.pos.views.PosText;

public final class TicketItemAddonMultiLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText ticketItemAddonLineAmount;

  /**
   * Shares its id with the single-line binding's PosText description but is typed EditText here,
   * so the two description fields are not interchangeable.
   */
  @NonNull
  public final EditText ticketItemAddonLineDesc;

  @NonNull
  public final PosIconText ticketItemAddonLineIcon;

  private TicketItemAddonMultiLineBinding(@NonNull LinearLayout rootView,
      @NonNull PosText ticketItemAddonLineAmount, @NonNull EditText ticketItemAddonLineDesc,
      @NonNull PosIconText ticketItemAddonLineIcon) {
    this.rootView = rootView;
    this.ticketItemAddonLineAmount = ticketItemAddonLineAmount;
    this.ticketItemAddonLineDesc = ticketItemAddonLineDesc;
    this.ticketItemAddonLineIcon = ticketItemAddonLineIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketItemAddonMultiLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketItemAddonMultiLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; the explicit addView below attaches the
    // root when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.ticket_item_addon_multi_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketItemAddonMultiLineBinding bind(@NonNull View rootView) {
    // Leave the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ticket_item_addon_line_amount;
      PosText ticketItemAddonLineAmount = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemAddonLineAmount == null) {
        break missingId;
      }

      id = R.id.ticket_item_addon_line_desc;
      // The result is assigned as EditText, so a layout placing a different view type at this id
      // fails with ClassCastException rather than with the missing-view error.
      EditText ticketItemAddonLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemAddonLineDesc == null) {
        break missingId;
      }

      id = R.id.ticket_item_addon_line_icon;
      PosIconText ticketItemAddonLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemAddonLineIcon == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if it is not a LinearLayout.
      return new TicketItemAddonMultiLineBinding((LinearLayout) rootView, ticketItemAddonLineAmount,
          ticketItemAddonLineDesc, ticketItemAddonLineIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
