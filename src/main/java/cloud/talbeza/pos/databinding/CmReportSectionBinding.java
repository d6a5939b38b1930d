/*
 * Binds the report section layout, a LinearLayout root holding one text view with the id
 * cm_report_section_desc. The inflate overloads create the tree and pass its root to bind, which
 * finds that view once so callers can set it through the field.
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
import cloud.talbeza.pos.views.PosText;

public final class CmReportSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText cmReportSectionDesc;

  private CmReportSectionBinding(@NonNull LinearLayout rootView,
      @NonNull PosText cmReportSectionDesc) {
    this.rootView = rootView;
    this.cmReportSectionDesc = cmReportSectionDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmReportSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmReportSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout params here; the new root is joined to it
    // through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.cm_report_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmReportSectionBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cm_report_section_desc;
      PosText cmReportSectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (cmReportSectionDesc == null) {
        break missingId;
      }

      // Reached only when the lookup found the view; the root must be a LinearLayout or the cast
      // throws.
      return new CmReportSectionBinding((LinearLayout) rootView, cmReportSectionDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
