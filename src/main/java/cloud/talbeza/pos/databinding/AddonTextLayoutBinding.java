/*
 * View binding for addon_text_layout, a LinearLayout root holding a PosEditText with the id
 * addon_text. inflate builds the layout unattached, optionally adds it to a given parent, and
 * passes the root to bind. bind looks up the child and either returns a binding whose addonText
 * field is set, or throws a NullPointerException naming the missing resource.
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
import cloud.talbeza.pos.views.PosEditText;

public final class AddonTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosEditText addonText;

  private AddonTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosEditText addonText) {
    this.rootView = rootView;
    this.addonText = addonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false so that it, and not the parent, is what bind
    // receives. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.addon_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonTextLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives every failed lookup one shared error exit. On that exit, id still
    // holds the id that was not found.
    missingId: {
      id = R.id.addon_text;
      PosEditText addonText = ViewBindings.findChildViewById(rootView, id);
      if (addonText == null) {
        break missingId;
      }

      return new AddonTextLayoutBinding((LinearLayout) rootView, addonText);
    }
    // The numeric id is turned into its resource name, so the error message names the view in the
    // layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
