/*
 * Binds pos_app_bar, exposing a PosText clock and a LinearLayout tray found under a LinearLayout
 * root. The root is also exposed as appBarRoot, so appBarRoot and getRoot return the same object.
 * bind checks the clock, then the tray, and throws naming the first one missing.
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
import cloud.talbeza.pos.views.PosText;

public final class PosAppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosText appBarClock;

  @NonNull
  public final LinearLayout appBarRoot;

  @NonNull
  public final LinearLayout appBarTray;

  private PosAppBarBinding(@NonNull LinearLayout rootView, @NonNull PosText appBarClock,
      @NonNull LinearLayout appBarRoot, @NonNull LinearLayout appBarTray) {
    this.rootView = rootView;
    this.appBarClock = appBarClock;
    this.appBarRoot = appBarRoot;
    this.appBarTray = appBarTray;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only contributes layout params; addView attaches afterwards,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pos_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosAppBarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_clock;
      PosText appBarClock = ViewBindings.findChildViewById(rootView, id);
      if (appBarClock == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than by lookup, so it cannot trigger the missing-view
      // branch, and id still holds app_bar_clock at this point.
      LinearLayout appBarRoot = (LinearLayout) rootView;

      id = R.id.app_bar_tray;
      LinearLayout appBarTray = ViewBindings.findChildViewById(rootView, id);
      if (appBarTray == null) {
        break missingId;
      }

      return new PosAppBarBinding((LinearLayout) rootView, appBarClock, appBarRoot, appBarTray);
    }
    // Turns the integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
