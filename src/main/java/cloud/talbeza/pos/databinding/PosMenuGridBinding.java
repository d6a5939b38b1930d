/*
 * Wraps the pos_menu_grid layout, whose root is itself a GridLayout with no child views bound;
 * inflate builds the view and bind only checks and casts it.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.viewbinding.ViewBinding;

import cloud.talbeza.pos.R;

/**
 * The grid for the menu items.
 * inflate(LayoutInflater inflater) is called to create a menu grid for item display
 */
public final class PosMenuGridBinding implements ViewBinding {

    private final GridLayout rootView;

    private PosMenuGridBinding(GridLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public GridLayout getRoot() {
        return rootView;
    }

    public static PosMenuGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PosMenuGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pos_menu_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PosMenuGridBinding bind(View rootView) {
        // With no child lookups, nothing here would touch a null root, so null is rejected
        // explicitly; a root that is not a GridLayout fails at the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PosMenuGridBinding((GridLayout) rootView);
    }
}
