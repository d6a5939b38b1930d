/*
 * Binds the job-complete controls layout to its cancel, complete and complete-and-load buttons.
 * inflate creates the view tree and passes it to bind. bind resolves the three buttons by id in
 * that order and returns a binding holding them with the root, or throws naming the first id it
 * could not find.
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

public final class LaundryJobCompleteControlsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton jobCancel;

  @NonNull
  public final PosButton jobComplete;

  @NonNull
  public final PosButton jobCompleteAndLoad;

  private LaundryJobCompleteControlsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosButton jobCancel, @NonNull PosButton jobComplete,
      @NonNull PosButton jobCompleteAndLoad) {
    this.rootView = rootView;
    this.jobCancel = jobCancel;
    this.jobComplete = jobComplete;
    this.jobCompleteAndLoad = jobCompleteAndLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaundryJobCompleteControlsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaundryJobCompleteControlsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching is done separately below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.laundry_job_complete_controls_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaundryJobCompleteControlsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check skips the return and lands on the error path, with id still set to
    // the lookup that failed. If job_cancel is absent, for instance, the other two ids are never
    // searched.
    missingId: {
      id = R.id.job_cancel;
      PosButton jobCancel = ViewBindings.findChildViewById(rootView, id);
      if (jobCancel == null) {
        break missingId;
      }

      id = R.id.job_complete;
      PosButton jobComplete = ViewBindings.findChildViewById(rootView, id);
      if (jobComplete == null) {
        break missingId;
      }

      id = R.id.job_complete_and_load;
      PosButton jobCompleteAndLoad = ViewBindings.findChildViewById(rootView, id);
      if (jobCompleteAndLoad == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LaundryJobCompleteControlsLayoutBinding((LinearLayout) rootView, jobCancel,
          jobComplete, jobCompleteAndLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
