/*
 * Wraps the inv_item_line layout so callers reach its root LinearLayout and two PosThemeText
 * children through typed fields. Both inflate overloads end in bind, which also serves views
 * inflated elsewhere. bind throws a NullPointerException naming the first required ID it cannot
 * find.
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
import cloud.talbeza.pos.views.PosThemeText;

public final class InvItemLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosThemeText invItemCount;

  @NonNull
  public final PosThemeText invItemDesc;

  private InvItemLineBinding(@NonNull LinearLayout rootView,
      @NonNull PosThemeText invItemCount, @NonNull PosThemeText invItemDesc) {
    this.rootView = rootView;
    this.invItemCount = invItemCount;
    this.invItemDesc = invItemDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attaching is deferred.
    // When attachToParent is true, addView runs on parent, so a null parent with true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.inv_item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvItemLineBinding bind(@NonNull View rootView) {
    int id;
    // Example: if inv_item_count is present but inv_item_desc is not, the second break fires with
    // id set to R.id.inv_item_desc, and the message names that ID.
    missingId: {
      id = R.id.inv_item_count;
      PosThemeText invItemCount = ViewBindings.findChildViewById(rootView, id);
      if (invItemCount == null) {
        break missingId;
      }

      id = R.id.inv_item_desc;
      PosThemeText invItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (invItemDesc == null) {
        break missingId;
      }

      return new InvItemLineBinding((LinearLayout) rootView, invItemCount, invItemDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
