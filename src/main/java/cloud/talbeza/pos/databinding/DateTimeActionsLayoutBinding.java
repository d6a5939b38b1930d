/*
 * Gives typed access to the date-time actions layout: a LinearLayout root holding one PosButton
 * for accepting. inflate creates the tree and delegates to bind. bind looks up the button and
 * throws naming its id if it is absent, so a returned holder always carries the button.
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

public final class DateTimeActionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton dateTimeAccept;

  /**
   * Private; only bind creates instances, after it has found the button.
   */
  private DateTimeActionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosButton dateTimeAccept) {
    this.rootView = rootView;
    this.dateTimeAccept = dateTimeAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimeActionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimeActionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root. Attaching is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.date_time_actions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimeActionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path can only report the accept button's id.
    missingId: {
      id = R.id.date_time_accept;
      PosButton dateTimeAccept = (PosButton) ViewBindings.findChildViewById(rootView, id);
      if (dateTimeAccept == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // LinearLayout.
      return new DateTimeActionsLayoutBinding((LinearLayout) rootView, dateTimeAccept);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
