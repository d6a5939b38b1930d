/*
 * Binds the job-assign layout to typed references to its echo text and its two buttons. The
 * inflate methods build the view tree and hand it to bind. bind looks up each child by id and
 * constructs the binding only when all three are present; otherwise it throws with the name of the
 * id it could not find.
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
import cloud.talbeza.pos.views.PosText;

public final class LaundryJobAssignLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText jobAssignEcho;

  @NonNull
  public final PosButton jobAssignPrompt;

  @NonNull
  public final PosButton jobCancel;

  private LaundryJobAssignLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosText jobAssignEcho, @NonNull PosButton jobAssignPrompt,
      @NonNull PosButton jobCancel) {
    this.rootView = rootView;
    this.jobAssignEcho = jobAssignEcho;
    this.jobAssignPrompt = jobAssignPrompt;
    this.jobCancel = jobCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaundryJobAssignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaundryJobAssignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.laundry_job_assign_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order echo, prompt, cancel, and id is set before each one, so a failure
   * reports the first view not found. For example, a layout without job_assign_prompt yields a
   * message naming that id even if job_cancel is also absent.
   */
  @NonNull
  public static LaundryJobAssignLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.job_assign_echo;
      PosText jobAssignEcho = ViewBindings.findChildViewById(rootView, id);
      if (jobAssignEcho == null) {
        break missingId;
      }

      id = R.id.job_assign_prompt;
      PosButton jobAssignPrompt = ViewBindings.findChildViewById(rootView, id);
      if (jobAssignPrompt == null) {
        break missingId;
      }

      id = R.id.job_cancel;
      PosButton jobCancel = ViewBindings.findChildViewById(rootView, id);
      if (jobCancel == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout, since it is cast before construction.
      return new LaundryJobAssignLayoutBinding((LinearLayout) rootView, jobAssignEcho,
          jobAssignPrompt, jobCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
