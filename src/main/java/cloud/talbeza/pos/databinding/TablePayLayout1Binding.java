/*
 * Binds the table pay layout variant that holds a camera scanner and a displays view under a
 * LinearLayout root. inflate creates the tree, and bind looks up the scanner first and then the
 * displays, throwing if either is absent. The returned binding always holds both views.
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
import cloud.talbeza.pos.devices.CameraMLScanner;
import cloud.talbeza.pos.views.PosDisplays;

/**
 * A view binding for {@link android.widget.LinearLayout} that corresponds to the
 * {@code layout/table_pay_layout_1.xml} file.
 */
public final class TablePayLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraMLScanner cameraScanner;

  @NonNull
  public final PosDisplays displays;

  private TablePayLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull CameraMLScanner cameraScanner, @NonNull PosDisplays displays) {
    this.rootView = rootView;
    this.cameraScanner = cameraScanner;
    this.displays = displays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablePayLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablePayLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root gets layout params from the parent. Setting
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.table_pay_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablePayLayout1Binding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress. If the scanner is missing, the message names
    // camera_scanner even when the displays view is missing too.
    missingId: {
      id = R.id.camera_scanner;
      CameraMLScanner cameraScanner = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanner == null) {
        break missingId;
      }

      id = R.id.displays;
      // The found view is cast to PosDisplays on assignment, so a view of another class with this
      // id throws ClassCastException rather than being reported as missing.
      PosDisplays displays = ViewBindings.findChildViewById(rootView, id);
      if (displays == null) {
        break missingId;
      }

      return new TablePayLayout1Binding((LinearLayout) rootView, cameraScanner, displays);
    }
    // Converts the failed id to its resource name so the exception message identifies which view
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
