/*
 * Wraps the pos_tab_button layout: a LinearLayout root holding an inner LinearLayout tabEnabled
 * and a PosButton tabText. inflate builds the tree and passes it to bind, which finds both
 * children by id and fails on the first one it cannot find. The holder then keeps all three views
 * in final fields.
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

public final class PosTabButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabEnabled;

  @NonNull
  public final PosButton tabText;

  private PosTabButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabEnabled,
      @NonNull PosButton tabText) {
    this.rootView = rootView;
    this.tabEnabled = tabEnabled;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosTabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosTabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. addView
    // attaches the root once and requires a non-null parent.
    View root = inflater.inflate(R.layout.pos_tab_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosTabButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, tab_enabled then tab_text, and id is set before each one. If both
    // views are absent, the message names tab_enabled.
    missingId: {
      id = R.id.tab_enabled;
      LinearLayout tabEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tabEnabled == null) {
        break missingId;
      }

      id = R.id.tab_text;
      PosButton tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new PosTabButtonBinding((LinearLayout) rootView, tabEnabled, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
