/*
 * Connects the select_layout layout to code, holding its ConstraintLayout root, the ScrollView
 * selectScroller and the LinearLayout selectLayoutItems. inflate builds the tree and passes its
 * root to bind. bind finds select_layout_items first and select_scroller second, and throws
 * NullPointerException naming the first one that is absent.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class SelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout selectLayoutItems;

  @NonNull
  public final ScrollView selectScroller;

  private SelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout selectLayoutItems, @NonNull ScrollView selectScroller) {
    this.rootView = rootView;
    this.selectLayoutItems = selectLayoutItems;
    this.selectScroller = selectScroller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and must be added to a container by the
    // caller before it can show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets this layout's root; addView runs only when asked,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id naming the view that was not found, skipping the return.
    missingId: {
      id = R.id.select_layout_items;
      LinearLayout selectLayoutItems = ViewBindings.findChildViewById(rootView, id);
      if (selectLayoutItems == null) {
        break missingId;
      }

      id = R.id.select_scroller;
      ScrollView selectScroller = ViewBindings.findChildViewById(rootView, id);
      if (selectScroller == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SelectLayoutBinding((ConstraintLayout) rootView, selectLayoutItems, selectScroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
