/*
 * Concrete generated binding for camera_scanner, which declares no variables and no expressions.
 * The constructor uses mapBindings to collect the root and two id'd children into a three-slot
 * array, hands them to the base fields, and tags the root with this binding. It then calls
 * invalidateAll. mDirtyFlags, guarded by synchronizing on this, records pending work;
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package cloud.talbeza.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cloud.talbeza.pos.R;

public class CameraScannerBindingImpl extends CameraScannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills: camera_preview goes to 1 and
     * graphic_overlay to 2. Slot 0 is the root, which becomes scannerTopLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_preview, 1);
        sViewsWithIds.put(R.id.graphic_overlay, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public CameraScannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the view tree under root and returns an array of 3 entries laid out as
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CameraScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.camera.view.PreviewView) bindings[1]
            , (cloud.talbeza.pos.devices.scannerlib.GraphicOverlay) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag the layout put on the root view. setRootTag then records this binding on
        // the root, so later bind calls on that view can find it.
        this.scannerTopLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are shared between the thread that invalidates and the thread that executes
        // the bindings, so they are written under this lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means that invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped out under the lock. With no expressions to evaluate, this only
        // marks the binding as up to date.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
