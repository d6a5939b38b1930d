/*
 * Inflates or wraps one open_tab_line row and exposes four required PosText children:
 * openTabItems, openTabNo, openTabStart and openTabTotal. The row's LinearLayout root is exposed
 * twice, as getRoot() and as openTabLayout. bind resolves the four text ids in order and throws
 * with the name of the first one it cannot find.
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

public final class OpenTabLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText openTabItems;

  /**
   * openTabLayout is the same object as rootView; bind takes it from the root itself instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout openTabLayout;

  @NonNull
  public final PosText openTabNo;

  @NonNull
  public final PosText openTabStart;

  @NonNull
  public final PosText openTabTotal;

  private OpenTabLineBinding(@NonNull LinearLayout rootView, @NonNull PosText openTabItems,
      @NonNull LinearLayout openTabLayout, @NonNull PosText openTabNo,
      @NonNull PosText openTabStart, @NonNull PosText openTabTotal) {
    this.rootView = rootView;
    this.openTabItems = openTabItems;
    this.openTabLayout = openTabLayout;
    this.openTabNo = openTabNo;
    this.openTabStart = openTabStart;
    this.openTabTotal = openTabTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenTabLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenTabLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, with attach false so the call returns the row root;
    // attachment, if asked for, is done next with addView. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.open_tab_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenTabLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is items, then the root cast, then no, start and total. Example: if
      // open_tab_items exists but open_tab_start does not, the break leaves id at
      // R.id.open_tab_start and the message names it.
      id = R.id.open_tab_items;
      PosText openTabItems = ViewBindings.findChildViewById(rootView, id);
      if (openTabItems == null) {
        break missingId;
      }

      // This cast runs after the items lookup but before the others, and it is not null-checked
      // because rootView itself is the view. A root that is not a LinearLayout therefore throws
      // ClassCastException here, but only when open_tab_items was found.
      LinearLayout openTabLayout = (LinearLayout) rootView;

      id = R.id.open_tab_no;
      PosText openTabNo = ViewBindings.findChildViewById(rootView, id);
      if (openTabNo == null) {
        break missingId;
      }

      id = R.id.open_tab_start;
      PosText openTabStart = ViewBindings.findChildViewById(rootView, id);
      if (openTabStart == null) {
        break missingId;
      }

      id = R.id.open_tab_total;
      PosText openTabTotal = ViewBindings.findChildViewById(rootView, id);
      if (openTabTotal == null) {
        break missingId;
      }

      return new OpenTabLineBinding((LinearLayout) rootView, openTabItems, openTabLayout, openTabNo,
          openTabStart, openTabTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
