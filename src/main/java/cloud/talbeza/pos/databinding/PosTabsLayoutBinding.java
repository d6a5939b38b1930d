/*
 * Wraps the pos_tabs_layout layout: a LinearLayout root with a FrameLayout posTabContent and a
 * LinearLayout posTabs. Both inflate overloads end in bind, which resolves the two children in
 * turn and builds the holder. If a child is missing, it throws a NullPointerException naming the
 * first id it could not find.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class PosTabsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout posTabContent;

  @NonNull
  public final LinearLayout posTabs;

  private PosTabsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout posTabContent, @NonNull LinearLayout posTabs) {
    this.rootView = rootView;
    this.posTabContent = posTabContent;
    this.posTabs = posTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only contributes layout parameters. Attaching is
    // left to addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.pos_tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosTabsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: pos_tab_content is checked before pos_tabs. id holds the id
    // being looked up whenever the block is left by break.
    missingId: {
      id = R.id.pos_tab_content;
      FrameLayout posTabContent = ViewBindings.findChildViewById(rootView, id);
      if (posTabContent == null) {
        break missingId;
      }

      id = R.id.pos_tabs;
      LinearLayout posTabs = ViewBindings.findChildViewById(rootView, id);
      if (posTabs == null) {
        break missingId;
      }

      return new PosTabsLayoutBinding((LinearLayout) rootView, posTabContent, posTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
