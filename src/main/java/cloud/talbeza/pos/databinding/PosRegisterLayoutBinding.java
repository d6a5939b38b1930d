package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosIconText;
import cloud.talbeza.pos.views.PosText;

/**
 * A view binding class for the pos_register_layout.xml layout file
 * which allows to easily access the editTexts and texts from the code
 * <p>
 * Methods: inflate( layoutInflater ) and bind( view ) are used to bind the editTexts and texts to the view
 */
public final class PosRegisterLayoutBinding implements ViewBinding {
    /**
     * the root view of this layout
     */
    private final LinearLayout rootView;
    /**
     * Input nodes for the password
     */
    public final EditText posPassword;
    /**
     * the register text view
     */
    public final PosText posRegister;
    /**
     * Both network views are required by bind, so they are never null once the binding exists.
     */
    public final PosIconText posRegisterNetwork;
    public final PosText posRegisterNetworkName;
    /**
     * Input nodes for the username
     */
    public final EditText posUsername;
    /**
     * a private default constructor which is called in the class method
     * as there is no default constructor implemented in the base ViewBinding interface
     *
     * @param rootView               a root view provided from the ViewBinding interface
     * @param posPassword            Input nodes for the user password
     * @param posRegister            the register text view
     * @param posRegisterNetwork     the network icon text view
     * @param posRegisterNetworkName the network name text view
     * @param posUsername            Input nodes for the username
     */
    private PosRegisterLayoutBinding(LinearLayout rootView, EditText posPassword, PosText posRegister, PosIconText posRegisterNetwork, PosText posRegisterNetworkName, EditText posUsername) {
        this.rootView = rootView;
        this.posPassword = posPassword;
        this.posRegister = posRegister;
        this.posRegisterNetwork = posRegisterNetwork;
        this.posRegisterNetworkName = posRegisterNetworkName;
        this.posUsername = posUsername;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, layout_ attributes on the root are not applied as layout params.
     */
    public static PosRegisterLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PosRegisterLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; addView attaches, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.pos_register_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run password, register text, network icon, network name, then username; the first
     * missing one ends the search and is the only id named in the exception. The root must be a
     * LinearLayout.
     */
    public static PosRegisterLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            // bind view elements
            id = R.id.pos_password;
            // The casts assume each id's element type in the layout; a different type throws
            // ClassCastException rather than the missing-view exception.
            EditText posPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (posPassword == null) {
                break missingId;
            }
            id = R.id.pos_register;
            PosText posRegister = (PosText) ViewBindings.findChildViewById(rootView, id);
            if (posRegister == null) {
                break missingId;
            }
            id = R.id.pos_register_network;
            PosIconText posRegisterNetwork = (PosIconText) ViewBindings.findChildViewById(rootView, id);
            if (posRegisterNetwork == null) {
                break missingId;
            }
            id = R.id.pos_register_network_name;
            PosText posRegisterNetworkName = (PosText) ViewBindings.findChildViewById(rootView, id);
            if (posRegisterNetworkName == null) {
                break missingId;
            }
            id = R.id.pos_username;
            EditText posUsername = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (posUsername == null) {
                break missingId;
            }
            // inflate the layout and return its binding
            return new PosRegisterLayoutBinding((LinearLayout) rootView, posPassword, posRegister, posRegisterNetwork, posRegisterNetworkName, posUsername);
        }
        // in case the binding encounters some missing elements
        String missingId = rootView.getResources().getResourceName(id);
        // e.g. "<package>:id/pos_username" if the username field is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
