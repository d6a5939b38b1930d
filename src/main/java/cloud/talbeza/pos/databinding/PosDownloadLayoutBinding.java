/*
 * Binds pos_download_layout, a LinearLayout root containing an ImageView, a ProgressBar and a
 * TextView, exposed as loginCompany, progressBar and progressText. inflate creates the tree and
 * bind resolves the three children in that order, so a missing view stops the search at the first
 * gap and its ID is named in the thrown NullPointerException.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class PosDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginCompany;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  private PosDownloadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loginCompany, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.loginCompany = loginCompany;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pos_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosDownloadLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Example: if login_company and progress_bar are found but progress_text is not, the break
    // leaves id as progress_text and that name appears in the message.
    missingId: {
      id = R.id.login_company;
      ImageView loginCompany = ViewBindings.findChildViewById(rootView, id);
      if (loginCompany == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast throws ClassCastException for
      // a non-LinearLayout.
      return new PosDownloadLayoutBinding((LinearLayout) rootView, loginCompany, progressBar,
          progressText);
    }
    // Converts the ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
