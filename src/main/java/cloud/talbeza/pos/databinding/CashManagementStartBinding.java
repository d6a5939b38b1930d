/*
 * Binds the cash management start layout, a LinearLayout root holding a ScrollView with the id
 * session_report. Either inflate overload builds the view tree and hands its root to bind, which
 * finds that ScrollView once and keeps it in a field alongside the root.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class CashManagementStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView sessionReport;

  private CashManagementStartBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView sessionReport) {
    this.rootView = rootView;
    this.sessionReport = sessionReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashManagementStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashManagementStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params, while the addView
    // below, run only on request, does the attaching.
    View root = inflater.inflate(R.layout.cash_management_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashManagementStartBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.session_report;
      ScrollView sessionReport = ViewBindings.findChildViewById(rootView, id);
      if (sessionReport == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other root type throws
      // ClassCastException here, after the child lookup has already succeeded.
      return new CashManagementStartBinding((LinearLayout) rootView, sessionReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
