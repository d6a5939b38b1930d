/*
 * Inflates the option complete layout and keeps its LinearLayout root and the optionsComplete
 * PosButton as fields. inflate creates the view tree and hands it to bind. bind can also be called
 * alone on a view inflated from the same layout, and in both cases it throws a
 * NullPointerException naming the ID if the button is absent.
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
import cloud.talbeza.pos.views.PosButton;

@SuppressWarnings("AndroidJdkLibsChecker")
public final class ItemOptionCompleteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton optionsComplete;

  private ItemOptionCompleteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosButton optionsComplete) {
    this.rootView = rootView;
    this.optionsComplete = optionsComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater but applied by hand below, so the returned root
    // is the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.item_option_complete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionCompleteLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.options_complete;
      PosButton optionsComplete = ViewBindings.findChildViewById(rootView, id);
      if (optionsComplete == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; returning here skips the error lines after the
      // block.
      return new ItemOptionCompleteLayoutBinding((LinearLayout) rootView, optionsComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
