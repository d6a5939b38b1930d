/*
 * Connects the settle_tickets_header layout to code, holding its LinearLayout root and the single
 * PosThemeText settleTicketPrompt. inflate builds the tree and passes its root to bind. bind finds
 * the prompt by ID or throws NullPointerException naming settle_ticket_prompt.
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
import cloud.talbeza.pos.views.PosThemeText;

public final class SettleTicketsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosThemeText settleTicketPrompt;

  private SettleTicketsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull PosThemeText settleTicketPrompt) {
    this.rootView = rootView;
    this.settleTicketPrompt = settleTicketPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettleTicketsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettleTicketsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.settle_tickets_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettleTicketsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the block has a single exit to the error path, taken only when
    // settle_ticket_prompt is absent.
    missingId: {
      id = R.id.settle_ticket_prompt;
      PosThemeText settleTicketPrompt = ViewBindings.findChildViewById(rootView, id);
      if (settleTicketPrompt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SettleTicketsHeaderBinding((LinearLayout) rootView, settleTicketPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
