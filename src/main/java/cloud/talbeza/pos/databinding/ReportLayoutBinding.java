/*
 * Wraps the report_layout layout: a LinearLayout root holding a ScrollView reportScroller and a
 * WebView reportText. Both inflate overloads lead into bind, which resolves the scroller, then the
 * web view. It builds the holder only if both are found and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class ReportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView reportScroller;

  @NonNull
  public final WebView reportText;

  private ReportLayoutBinding(@NonNull LinearLayout rootView, @NonNull ScrollView reportScroller,
      @NonNull WebView reportText) {
    this.rootView = rootView;
    this.reportScroller = reportScroller;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout parameters. addView attaches once
    // afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because report_scroller is looked up first, a layout missing both views reports
    // report_scroller. The WebView lookup runs only once the scroller is found.
    missingId: {
      id = R.id.report_scroller;
      ScrollView reportScroller = ViewBindings.findChildViewById(rootView, id);
      if (reportScroller == null) {
        break missingId;
      }

      id = R.id.report_text;
      WebView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new ReportLayoutBinding((LinearLayout) rootView, reportScroller, reportText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
