package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

/**
 * A view binding class for the pos_register.xml layout file
 * which allows to easily access the imageView, progressBar and linearLayout from the code.
 *
 * Methods: inflate( layoutInflater ) and bind( view ) are used to bind the view to the imageView, progressBar and linearLayout
 */
public final class PosRegisterBinding implements ViewBinding {
    /**
     * the root view of this layout
     */
    private final LinearLayout rootView;
    /**
     * imageview component
     */
    public final ImageView loginCompany;
    /**
     * progressbar component
     */
    public final ProgressBar progressBar;
    /**
     * linearlayout component
     */
    public final LinearLayout registerOverlay;
    /**
     * a private default constructor which is called in the class method
     * as there is no default constructor implemented in the base ViewBinding interface
     *
     * @param rootView        a root view provided from the ViewBinding interface
     * @param loginCompany    the company image view
     * @param progressBar     the progress bar
     * @param registerOverlay the overlay of the register layout
     */
    private PosRegisterBinding(LinearLayout rootView
            , ImageView loginCompany, ProgressBar progressBar, LinearLayout registerOverlay) {
        this.rootView = rootView;
        this.loginCompany = loginCompany;
        this.progressBar = progressBar;
        this.registerOverlay = registerOverlay;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PosRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PosRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params; attaching happens by addView, so
        // a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.pos_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All three children are required, including login_company, which PosInitLayoutBinding lets be
     * null. They are checked in the order below and the first missing one is the only id reported.
     */
    public static PosRegisterBinding bind(View rootView) {
        int id;
        missingId:
        {
            // bind view elements
            id = R.id.login_company;
            ImageView loginCompany = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (loginCompany == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.register_overlay;
            LinearLayout registerOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (registerOverlay == null) {
                break missingId;
            }
            // inflate the layout and return its binding
            return new PosRegisterBinding((LinearLayout) rootView, loginCompany, progressBar, registerOverlay);
        }
        // in case the binding encounters some missing elements
        String missingId = rootView.getResources().getResourceName(id);
        // e.g. a missing progress bar gives "Missing required view with ID:
        // <package>:id/progress_bar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
