package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosDisplays;

/**
 * A view binding class for the pos_mobile.xml layout file
 * which allows to easily access the PosDisplays from the code
 * <p>
 * Methods: inflate( layoutInflater ) and bind( view ) are used to bind the PosDisplays to the view
 */
public final class PosMobileBinding implements ViewBinding {
    /**
     * the root view of this layout
     */
    private final LinearLayout rootView;
    /**
     * Displays which are used in mobile view
     */
    public final PosDisplays displays;
    /**
     * a private default constructor which is called in the class method
     * as there is no default constructor implemented in the base ViewBinding interface
     *
     * @param rootView a root view provided from the ViewBinding interface
     * @param displays the displays view
     */
    private PosMobileBinding(LinearLayout rootView, PosDisplays displays) {
        this.rootView = rootView;
        this.displays = displays;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PosMobileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PosMobileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView rather than by the inflater; parent still shapes the
        // root's layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.pos_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires the displays child; the root must be a LinearLayout, or the cast throws
     * ClassCastException before the binding is built.
     */
    public static PosMobileBinding bind(View rootView) {
        int id;
        missingId:
        {
            // bind view elements
            id = R.id.displays;
            PosDisplays displays = (PosDisplays) ViewBindings.findChildViewById(rootView, id);
            if (displays == null) {
                break missingId;
            }
            // inflate the layout and return its binding
            return new PosMobileBinding((LinearLayout) rootView, displays);
        }
        // in case the binding encounters some missing elements
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
