/*
 * Inflates or wraps enter_clerk_actions_layout and exposes its LinearLayout root with the single
 * PosButton enterClerkAccept found beneath it. Both inflate overloads delegate to bind, which
 * throws when the button is absent, so a returned binding always holds it.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosButton;

public final class EnterClerkActionsLayoutBinding implements ViewBinding {
    @NonNull
    public final PosButton enterClerkAccept;
    @NonNull
    private final LinearLayout rootView;

    private EnterClerkActionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull PosButton enterClerkAccept) {
        this.rootView = rootView;
        this.enterClerkAccept = enterClerkAccept;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EnterClerkActionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnterClerkActionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; the explicit addView below attaches the
        // view, so a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.enter_clerk_actions_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnterClerkActionsLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.enter_clerk_accept;
        // The lookup searches beneath the root; a view with this id of another type fails the cast
        // with ClassCastException.
        PosButton enterClerkAccept = (PosButton) ViewBindings.findChildViewById(rootView, id);
        if (enterClerkAccept != null) {
            // The root is cast only after the button is found, and throws if it is not a
            // LinearLayout.
            return new EnterClerkActionsLayoutBinding((LinearLayout) rootView, enterClerkAccept);
        }
        // Reached only when enter_clerk_accept was not found; the message carries its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
