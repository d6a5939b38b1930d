/*
 * Inflates or wraps the customer_idle layout and exposes its LinearLayout root and the VideoView
 * customer_idle_video. The binding only locates the views; it sets no video source and starts no
 * playback, leaving that to callers through customerIdleVideo.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class CustomerIdleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView customerIdleVideo;

  private CustomerIdleBinding(@NonNull LinearLayout rootView,
      @NonNull VideoView customerIdleVideo) {
    this.rootView = rootView;
    this.customerIdleVideo = customerIdleVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerIdleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens below, and attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.customer_idle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerIdleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.customer_idle_video;
      // A null result means the layout has no VideoView under this id, which sends control to the
      // throw after the block.
      VideoView customerIdleVideo = ViewBindings.findChildViewById(rootView, id);
      if (customerIdleVideo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new CustomerIdleBinding((LinearLayout) rootView, customerIdleVideo);
    }
    // id still names customer_idle_video here, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
