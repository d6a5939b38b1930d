package androidx.databinding;

import android.view.View;

/**
 * Written by hand in place of the one AGP's data-binding compiler generates; DataBindingUtil creates it.
 * The app's only data-binding layout is camera_scanner (CameraScannerBindingImpl); its case joins here
 * once that binding compiles (it waits for devices.scannerlib.GraphicOverlay).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == cloud.talbeza.pos.BR._all ? "_all" : null;
    }
}
