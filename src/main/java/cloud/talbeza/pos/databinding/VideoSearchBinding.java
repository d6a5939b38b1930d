/*
 * Binds the video_search screen, a ConstraintLayout holding a video view, a list, a scan button, a
 * progress bar and two LinearLayout containers, to one final field per view. inflate creates the
 * tree from the layout resource and bind resolves all six children in a fixed order, so callers
 * either get every view or an exception. getRoot returns the ConstraintLayout for use as the
 * content view or for attaching to a parent.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosIconButton;

public final class VideoSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView videoLines;

  @NonNull
  public final PosIconButton videoScan;

  @NonNull
  public final LinearLayout videoSearch;

  @NonNull
  public final LinearLayout videoSearchControls;

  @NonNull
  public final ProgressBar videoSearchProgressBar;

  @NonNull
  public final VideoView videoView;

  private VideoSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ListView videoLines,
      @NonNull PosIconButton videoScan, @NonNull LinearLayout videoSearch,
      @NonNull LinearLayout videoSearchControls, @NonNull ProgressBar videoSearchProgressBar,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.videoLines = videoLines;
    this.videoScan = videoScan;
    this.videoSearch = videoSearch;
    this.videoSearchControls = videoSearchControls;
    this.videoSearchProgressBar = videoSearchProgressBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout root as the value passed to bind, whereas attaching here
    // would return the parent. The parent still provides layout params, and when attachToParent is
    // true it must be non-null for addView.
    View root = inflater.inflate(R.layout.video_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup breaks out of this block on a null result, so the return inside is reached only
    // when all six views were found. Any miss jumps to the throw after the block.
    missingId: {
      // Lookups run in the order video_lines, video_scan, video_search, video_search_controls,
      // video_search_progress_bar, video_view. If video_scan and video_view are both missing, the
      // exception names video_scan, because checking stops at the first miss.
      id = R.id.video_lines;
      ListView videoLines = ViewBindings.findChildViewById(rootView, id);
      if (videoLines == null) {
        break missingId;
      }

      id = R.id.video_scan;
      PosIconButton videoScan = ViewBindings.findChildViewById(rootView, id);
      if (videoScan == null) {
        break missingId;
      }

      id = R.id.video_search;
      LinearLayout videoSearch = ViewBindings.findChildViewById(rootView, id);
      if (videoSearch == null) {
        break missingId;
      }

      id = R.id.video_search_controls;
      LinearLayout videoSearchControls = ViewBindings.findChildViewById(rootView, id);
      if (videoSearchControls == null) {
        break missingId;
      }

      id = R.id.video_search_progress_bar;
      ProgressBar videoSearchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSearchProgressBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A different root type throws
      // ClassCastException even if all six children are present.
      return new VideoSearchBinding((ConstraintLayout) rootView, videoLines, videoScan, videoSearch,
          videoSearchControls, videoSearchProgressBar, videoView);
    }
    // The resource name of the last id attempted, the first one missing, becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
