/*
 * Binds the video_image_line layout, a LinearLayout row holding an ImageView and a PosText, to
 * final fields. bind looks the two children up in a fixed order and either returns a complete
 * holder or throws for the first one it cannot find. The holder therefore never contains a null
 * view.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosText;

public final class VideoImageLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView videoLineImage;

  @NonNull
  public final PosText videoLineText;

  private VideoImageLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView videoLineImage,
      @NonNull PosText videoLineText) {
    this.rootView = rootView;
    this.videoLineImage = videoLineImage;
    this.videoLineText = videoLineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoImageLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoImageLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root, not the parent, reaches bind, while the parent
    // still supplies layout params. attachToParent with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.video_image_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoImageLineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The image is checked before the text, so this order decides which id a failure reports.
      id = R.id.video_line_image;
      ImageView videoLineImage = ViewBindings.findChildViewById(rootView, id);
      if (videoLineImage == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, on a break, it names the view that failed. If
      // both views are missing, the message names video_line_image, because the checks stop at the
      // first miss.
      id = R.id.video_line_text;
      PosText videoLineText = ViewBindings.findChildViewById(rootView, id);
      if (videoLineText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast assumes the layout root is a
      // LinearLayout.
      return new VideoImageLineBinding((LinearLayout) rootView, videoLineImage, videoLineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
