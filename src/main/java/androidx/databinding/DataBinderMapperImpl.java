package androidx.databinding;

import android.view.View;

/**
 * Written by hand in place of the one AGP's data-binding compiler generates; DataBindingUtil creates it.
 * The app's only data-binding layout is camera_scanner (CameraScannerBindingImpl).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == cloud.talbeza.pos.R.layout.camera_scanner) {
            return new cloud.talbeza.pos.databinding.CameraScannerBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/camera_scanner_0".equals(tag) ? cloud.talbeza.pos.R.layout.camera_scanner : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == cloud.talbeza.pos.BR._all ? "_all" : null;
    }
}
