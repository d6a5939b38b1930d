package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

/**
 * The horizontal scroll view for pagination over all the menu items.
 * inflate({@link LayoutInflater} inflater) is called to create a menu pager
 */
public final class PosMenuPagerBinding implements ViewBinding {
    /**
     * the root scroll view of this layout
     */
    private final HorizontalScrollView rootView;
    /**
     * the inner list for the menu tabs
     */
    public final LinearLayout posMenuTabs;

    private PosMenuPagerBinding(HorizontalScrollView view, LinearLayout posMenuTabs) {
        this.rootView = view;
        this.posMenuTabs = posMenuTabs;
    }

    @Override
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    public static PosMenuPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PosMenuPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pos_menu_pager, parent, false);
        // parent only supplies the root's layout params on inflation; with attachToParent true it
        // must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires pos_menu_tabs below the root; when it is absent, throws NullPointerException naming
     * that id. The root must be a HorizontalScrollView or the cast throws ClassCastException.
     */
    public static PosMenuPagerBinding bind(View rootView) {
        int id;
        missingId:
        {
            // bind the ID of the view elements to the view
            id = R.id.pos_menu_tabs;
            LinearLayout posMenuTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (posMenuTabs == null) {
                break missingId;
            }
            // if binding success return the root view
            return new PosMenuPagerBinding((HorizontalScrollView)rootView, posMenuTabs);
        }
        // e.g. "<package>:id/pos_menu_tabs" when the tabs list is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
