package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosIconButton;

/**
 * A view binding class for the pos_init_layout.xml layout file
 * which allows to easily access its views from the code
 * <p>
 * Methods: inflate( layoutInflater ) and bind( view ) are used to bind the views to the view
 */
public final class PosInitLayoutBinding implements ViewBinding {
    /**
     * the root view of this layout
     */
    private final LinearLayout rootView;
    /**
     * view components
     */
    public final ImageView loginCompany;
    public final GridLayout posInitConfigs;
    public final GridLayout posInitLocations;
    public final PosIconButton posInitRegister;
    /**
     * a private default constructor which is called in the class method
     * as there is no default constructor implemented in the base ViewBinding interface
     *
     * @param rootView             a root view provided from the ViewBinding interface
     * @param loginCompany         an optional image view
     * @param posInitConfigs       a grid layout for the configs
     * @param posInitLocations     a grid layout for the locations
     * @param posInitRegister      a button for register
     */
    private PosInitLayoutBinding(LinearLayout rootView, ImageView loginCompany, GridLayout posInitConfigs, GridLayout posInitLocations, PosIconButton posInitRegister) {
        this.rootView = rootView;
        this.loginCompany = loginCompany;
        this.posInitConfigs = posInitConfigs;
        this.posInitLocations = posInitLocations;
        this.posInitRegister = posInitRegister;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PosInitLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PosInitLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done by addView so the same code
        // serves both cases. A null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.pos_init_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in field order and stops at the first required one that is missing, so
     * only that id is reported even if several are absent. The root must be a LinearLayout or the
     * cast throws ClassCastException.
     */
    public static PosInitLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            // bind view elements
            id = R.id.login_company;
            // login_company is not checked for null: the binding is still built without it, so
            // loginCompany may be null for callers.
            ImageView loginCompany = (ImageView) ViewBindings.findChildViewById(rootView, id);
            id = R.id.pos_init_configs;
            GridLayout posInitConfigs = (GridLayout) ViewBindings.findChildViewById(rootView, id);
            if (posInitConfigs == null) {
                break missingId;
            }

            id = R.id.pos_init_locations;
            GridLayout posInitLocations = (GridLayout) ViewBindings.findChildViewById(rootView, id);
            if (posInitLocations == null) {
                break missingId;
            }

            id = R.id.pos_init_register;
            PosIconButton posInitRegister = (PosIconButton) ViewBindings.findChildViewById(rootView, id);
            if (posInitRegister == null) {
                break missingId;
            }
            // inflate the layout and return its binding
            return new PosInitLayoutBinding((LinearLayout) rootView, loginCompany, posInitConfigs, posInitLocations, posInitRegister);
        }
        // in case the binding encounters some missing elements
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full name, e.g. R.id.pos_init_register yields
        // "<package>:id/pos_init_register", which is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
