/*
 * Binds the ticket_footer_control layout: a LinearLayout root with one required PosIconText child,
 * exposed as footerControlIcon. inflate creates the views and passes the root to bind, which
 * throws an exception naming footer_control_icon when that child is absent.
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

public final class TicketFooterControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosIconText footerControlIcon;

  private TicketFooterControlBinding(@NonNull LinearLayout rootView,
      @NonNull PosIconText footerControlIcon) {
    this.rootView = rootView;
    this.footerControlIcon = footerControlIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketFooterControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the view is added with addView only when attachToParent is true,
   * so a null parent is acceptable only when the flag is false.
   */
  @NonNull
  public static TicketFooterControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_footer_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single id lookup, so any missing-view exception names footer_control_icon. The root has to
   * be a LinearLayout for the cast in the return to succeed.
   */
  @NonNull
  public static TicketFooterControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.footer_control_icon;
      PosIconText footerControlIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerControlIcon == null) {
        break missingId;
      }

      return new TicketFooterControlBinding((LinearLayout) rootView, footerControlIcon);
    }
    // Only reached after the break, with id still holding footer_control_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
