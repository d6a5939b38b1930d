/*
 * Binds the tabs_layout layout: a ConstraintLayout root holding a GridView of tabs. inflate builds
 * the tree and passes the root to bind, which finds the grid and pairs it with the root. getRoot
 * and the tabsLayoutTabs field then give callers both views.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class TabsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView tabsLayoutTabs;

  private TabsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull GridView tabsLayoutTabs) {
    this.rootView = rootView;
    this.tabsLayoutTabs = tabsLayoutTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout parameters without attaching
    // it; addView attaches it only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabs_layout_tabs;
      GridView tabsLayoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayoutTabs == null) {
        break missingId;
      }

      return new TabsLayoutBinding((ConstraintLayout) rootView, tabsLayoutTabs);
    }
    // Reached only through the break above; the full resource name for the failed id makes the
    // message identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
