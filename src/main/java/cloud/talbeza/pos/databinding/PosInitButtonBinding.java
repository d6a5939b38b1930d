package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosButton;

/**
 * A view binding class for the pos_init_button.xml layout file
 * which allows to easily access the PosButton from the code
 * <p>
 * Methods: inflate( layoutInflater ) and bind( view ) are used to bind the buttons to the view
 */
public final class PosInitButtonBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final PosButton posInit;

    private PosInitButtonBinding(LinearLayout rootView, PosButton posInit) {
        this.rootView = rootView;
        this.posInit = posInit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PosInitButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build the root's layout params for that container;
     * attaching is left to addView below. With attachToParent true, parent must not be null.
     */
    public static PosInitButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pos_init_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PosInitButtonBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id keeps the last id looked up, so the exception after the block names the view that
            // was not found.
            id = R.id.pos_init;
            PosButton posInit = ViewBindings.findChildViewById(rootView, id);
            if (posInit == null) {
                break missingId;
            }

            return new PosInitButtonBinding((LinearLayout) rootView, posInit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
