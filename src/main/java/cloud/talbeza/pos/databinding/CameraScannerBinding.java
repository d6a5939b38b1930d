/*
 * Abstract data binding for the camera_scanner layout, exposing the camera preview, the graphic
 * overlay and the top ConstraintLayout as final fields. Its inflate and bind overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * component-taking forms. Those forms rely on the data binding library's inflateInternal and
 * bind(component, view, layoutId) to build the view and resolve the concrete generated subclass
 * for R.layout.camera_scanner. The fields are assigned once by the subclass through the protected
 * constructor.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.devices.scannerlib.GraphicOverlay;

public abstract class CameraScannerBinding extends ViewDataBinding {
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final ConstraintLayout scannerTopLayout;

  /**
   * The local field count goes to ViewDataBinding and tells it how many observable fields this
   * binding tracks. The three views arrive already located by the subclass.
   */
  protected CameraScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView cameraPreview, GraphicOverlay graphicOverlay,
      ConstraintLayout scannerTopLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.graphicOverlay = graphicOverlay;
    this.scannerTopLayout = scannerTopLayout;
  }

  @NonNull
  public static CameraScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates camera_scanner and returns the matching generated binding, honoring
    // root and attachToRoot as given.
    return ViewDataBinding.<CameraScannerBinding>inflateInternal(inflater, R.layout.camera_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static CameraScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant always inflates without a parent and without attaching, so the caller has to
    // place the returned root itself.
    return ViewDataBinding.<CameraScannerBinding>inflateInternal(inflater, R.layout.camera_scanner, null, false, component);
  }

  @NonNull
  public static CameraScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind locates or creates the binding for an existing view inflated from
    // camera_scanner. The result is cast, because the library returns the base ViewDataBinding
    // type.
    return (CameraScannerBinding)bind(component, view, R.layout.camera_scanner);
  }
}
