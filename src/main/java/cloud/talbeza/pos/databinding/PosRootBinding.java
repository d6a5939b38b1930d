/*
 * Binds the pos_root layout, exposing the app bar and the aux, dialog, keyboard and root layout
 * containers as public final fields. inflate builds the view tree and passes it to bind. bind
 * looks up the five required children in a fixed order. It returns a binding only when all five
 * are found, otherwise it throws a NullPointerException naming the first absent id.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.AuxView;
import cloud.talbeza.pos.views.DialogContainer;
import cloud.talbeza.pos.views.KeyboardView;
import cloud.talbeza.pos.views.PosAppBar;
import cloud.talbeza.pos.views.RootView;

/**
 * The class PosRootBinding implements a {@link ViewBinding} base interface class
 * for the pos_root.xml layout file, which holds the app bar and the
 * aux, dialog, keyboard and root layout containers.
 */

public final class PosRootBinding implements ViewBinding {

    /**
     * Kept as a plain View, so bind accepts any root type without a cast.
     */
    private final View rootView;

    public final AuxView auxContainer;

    public final DialogContainer dialogContainer;

    public final KeyboardView keyboardContainer;

    public final PosAppBar posAppBar;

    public final RootView rootLayoutContainer;

    /**
     * Every argument has been null-checked in bind before this constructor runs.
     */
    private PosRootBinding(View rootView, AuxView auxContainer, DialogContainer dialogContainer, KeyboardView keyboardContainer, PosAppBar posAppBar, RootView rootLayoutContainer) {
        this.rootView = rootView;
        this.auxContainer = auxContainer;
        this.dialogContainer = dialogContainer;
        this.keyboardContainer = keyboardContainer;
        this.posAppBar = posAppBar;
        this.rootLayoutContainer = rootLayoutContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PosRootBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PosRootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView rather than by the inflater, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.pos_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PosRootBinding bind(View rootView) {
        int id;
        missingId:
        {
            // bind view elements
            id = R.id.aux_container;
            // Each child is cast to its custom view class, so a view with the right id but another
            // type fails with ClassCastException rather than the missing-id error.
            AuxView auxContainer = (AuxView) ViewBindings.findChildViewById(rootView, id);
            if (auxContainer == null) {
                break missingId;
            }

            id = R.id.dialog_container;
            DialogContainer dialogContainer = (DialogContainer) ViewBindings.findChildViewById(rootView, id);
            if (dialogContainer == null) {
                break missingId;
            }

            id = R.id.keyboard_container;
            KeyboardView keyboardContainer = (KeyboardView) ViewBindings.findChildViewById(rootView, id);
            if (keyboardContainer == null) {
                break missingId;
            }

            id = R.id.pos_app_bar;
            PosAppBar posAppBar = (PosAppBar) ViewBindings.findChildViewById(rootView, id);
            if (posAppBar == null) {
                break missingId;
            }

            id = R.id.root_layout_container;
            RootView rootLayoutContainer = (RootView) ViewBindings.findChildViewById(rootView, id);
            if (rootLayoutContainer == null) {
                break missingId;
            }
            // inflate the layout and return its binding
            return new PosRootBinding(rootView, auxContainer, dialogContainer, keyboardContainer, posAppBar, rootLayoutContainer);
        }
        // in case the binding encounters some missing elements
        String missingId = rootView.getResources().getResourceName(id);
        // If keyboard_container is absent, the aux and dialog lookups succeed. id then holds
        // keyboard_container, and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
