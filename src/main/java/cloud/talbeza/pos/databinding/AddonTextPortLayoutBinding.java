/*
 * View binding for addon_text_port_layout: a LinearLayout root whose child with id addon_text is
 * exposed as a plain EditText. inflate creates the layout without attaching it, adds it to the
 * parent on request, and passes the root to bind. If the child is found, bind returns a binding;
 * otherwise it throws a NullPointerException that names the missing id.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class AddonTextPortLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addonText;

  private AddonTextPortLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText addonText) {
    this.rootView = rootView;
    this.addonText = addonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonTextPortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonTextPortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so bind gets the layout root. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.addon_text_port_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonTextPortLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any lookup that returns null breaks out of this block to the shared failure code below,
    // carrying the id that was searched for.
    missingId: {
      id = R.id.addon_text;
      EditText addonText = ViewBindings.findChildViewById(rootView, id);
      if (addonText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AddonTextPortLayoutBinding((LinearLayout) rootView, addonText);
    }
    // The resource name of the unfound id goes into the exception text, which makes the broken
    // layout easy to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
