/*
 * Binds the pos_login_layout layout to public final fields: a login button, ten numbered buttons
 * loginButton0 to loginButton9, a delete icon button, an input view and an overlay. inflate builds
 * the view tree and passes it to bind. bind looks up each required view in a fixed order. It
 * returns a binding holding all of them, or throws a NullPointerException naming the first id it
 * could not find.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosButton;
import cloud.talbeza.pos.views.PosIconButton;

/**
 * A view binding class for the pos_login_layout.xml layout file
 * which allows to easily access the PosButtons from the code
 * <p>
 * Methods: inflate( layoutInflater ) and bind( view ) are used to bind the PosButtons to the view
 */
public final class PosLoginLayoutBinding implements ViewBinding {
    /**
     * the root view of this layout
     * */
    private final LinearLayout rootView;
    /**
     * login button
     */
    public final PosButton loginButton;
    /**
     * button components
     */
    public final PosButton loginButton0;
    /**
     * The numbered buttons are bound in bind to the ids login_button_0 through login_button_9,
     * each field matching the id with the same suffix.
     */
    public final PosButton loginButton1;
    public final PosButton loginButton2;
    public final PosButton loginButton3;
    public final PosButton loginButton4;
    public final PosButton loginButton5;
    public final PosButton loginButton6;
    public final PosButton loginButton7;
    public final PosButton loginButton8;
    public final PosButton loginButton9;
    /**
     * delete button
     */
    public final PosIconButton loginDel;
    /**
     * the login input view
     */
    public final View loginInput;
    /**
     * the login overlay
     */
    public final LinearLayout loginOverlay;
    /**
     * a private default constructor which is called in the class method
     * as there is no default constructor implemented in the base ViewBinding interface
     * @param rootView a root view provided from the ViewBinding interface
     */
    private PosLoginLayoutBinding(LinearLayout rootView
            , PosButton loginButton, PosButton loginButton0, PosButton loginButton1
            , PosButton loginButton2, PosButton loginButton3, PosButton loginButton4
            , PosButton loginButton5, PosButton loginButton6, PosButton loginButton7
            , PosButton loginButton8, PosButton loginButton9, PosIconButton loginDel
            , View loginInput, LinearLayout loginOverlay) {
        // The constructor only stores references; bind has already null-checked every argument, so
        // each field is non-null once the object exists.
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.loginButton0 = loginButton0;
        this.loginButton1 = loginButton1;
        this.loginButton2 = loginButton2;
        this.loginButton3 = loginButton3;
        this.loginButton4 = loginButton4;
        this.loginButton5 = loginButton5;
        this.loginButton6 = loginButton6;
        this.loginButton7 = loginButton7;
        this.loginButton8 = loginButton8;
        this.loginButton9 = loginButton9;
        this.loginDel = loginDel;
        this.loginInput = loginInput;
        this.loginOverlay = loginOverlay;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes get no parent layout params and the
     * root is left detached; the caller must add getRoot() to a hierarchy itself.
     */
    public static PosLoginLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PosLoginLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and addView below does the attaching, so the
        // parent only shapes layout params; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.pos_login_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id in id before searching, so leaving the labeled block leaves id
     * naming the absent view. If login_button_3 is missing, the lookups for login_button and
     * login_button_0 to 2 succeed. id is then set to login_button_3, the null check breaks out,
     * and the message carries that id's resource name.
     */
    public static PosLoginLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            // bind view elements
            id = R.id.login_button;
            // Lookups run in field order and the first null stops the search, so only one missing
            // id is reported even when several are absent.
            PosButton loginButton = (PosButton) ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }
            id = R.id.login_button_0;
            PosButton loginButton0 = (PosButton) ViewBindings.findChildViewById(rootView, id);
            if (loginButton0 == null) {
                break missingId;
            }
            id = R.id.login_button_1;
            PosButton loginButton1 = (PosButton) ViewBindings.findChildViewById(rootView, id);
            if (loginButton1 == null) {
                break missingId;
            }
            id = R.id.login_button_2;
            PosButton loginButton2 = (PosButton) ViewBindings.findChildViewById(rootView, id);
            if (loginButton2 == null) {
                break missingId;
            }
            id = R.id.login_button_3;
            PosButton loginButton3 = (PosButton) ViewBindings.findChildViewById(rootView, id);
            if (loginButton3 == null) {
                break missingId;
            }
            id = R.id.login_button_4;
            PosButton loginButton4 = (PosButton) ViewBindings.findChildViewById(rootView, id);
            if (loginButton4 == null) {
                break missingId;
            }
            id = R.id.login_button_5;
            PosButton loginButton5 = (PosButton) ViewBindings.findChildViewById(rootView, id);
            if (loginButton5 == null) {
                break missingId;
            }
            id = R.id.login_button_6;
            PosButton loginButton6 = (PosButton) ViewBindings.findChildViewById(rootView, id);
            if (loginButton6 == null) {
                break missingId;
            }
            id = R.id.login_button_7;
            PosButton loginButton7 = (PosButton) ViewBindings.findChildViewById(rootView, id);
            if (loginButton7 == null) {
                break missingId;
            }
            id = R.id.login_button_8;
            PosButton loginButton8 = (PosButton) ViewBindings.findChildViewById(rootView, id);
            if (loginButton8 == null) {
                break missingId;
            }
            id = R.id.login_button_9;
            PosButton loginButton9 = (PosButton) ViewBindings.findChildViewById(rootView, id);
            if (loginButton9 == null) {
                break missingId;
            }
            id = R.id.login_del;
            PosIconButton loginDel = (PosIconButton) ViewBindings.findChildViewById(rootView, id);
            if (loginDel == null) {
                break missingId;
            }
            id = R.id.login_input;
            // The input is kept as a plain View, so any view type with this id is accepted without
            // a cast.
            View loginInput = ViewBindings.findChildViewById(rootView, id);
            if (loginInput == null) {
                break missingId;
            }
            id = R.id.login_overlay;
            // id is set to login_overlay before this lookup, so the error path below still names
            // this view when it is absent.
            LinearLayout loginOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.login_overlay);
            // Here the binding is built only when the overlay is non-null; a null overlay falls
            // out of the block to the same throw a break would reach.
            if (loginOverlay != null) {
                // if the binding was successful we create this object, which holds the view elements
                return new PosLoginLayoutBinding((LinearLayout) rootView
                        , loginButton, loginButton0, loginButton1
                        , loginButton2, loginButton3, loginButton4
                        , loginButton5, loginButton6, loginButton7
                        , loginButton8, loginButton9, loginDel
                        , loginInput, loginOverlay);
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the int id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
