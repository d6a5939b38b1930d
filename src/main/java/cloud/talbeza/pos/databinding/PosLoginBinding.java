package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

/**
 * A view binding class for the pos_login.xml layout file
 * which allows to easily access the ImageView from the code
 * <p>
 * Methods: inflate( layoutInflater ) and bind( view ) are used to bind the image view to the view
 */
public final class PosLoginBinding implements ViewBinding {

    private final View rootView;

    public final ImageView loginCompany;

    private PosLoginBinding(View rootView, ImageView loginCompany) {
        this.rootView = rootView;
        this.loginCompany = loginCompany;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PosLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PosLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.pos_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Never throws for a missing view: loginCompany is null when login_company is absent. The root
     * is kept as a plain View, so any root element type binds.
     */
    public static PosLoginBinding bind(View rootView) {
        ImageView loginCompany = (ImageView) ViewBindings.findChildViewById(rootView, R.id.login_company);
        return new PosLoginBinding(rootView, loginCompany);
    }
}
