/*
 * Inflates or wraps enter_clerk_layout and exposes three PosText views, enterClerkEcho,
 * enterClerkPrompt and enterClerkStatus, under a ConstraintLayout root. bind looks them up in that
 * order and throws on the first one missing, so all three fields of a returned binding are
 * non-null.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosText;

public final class EnterClerkLayoutBinding implements ViewBinding {
    @NonNull
    public final PosText enterClerkEcho;
    @NonNull
    public final PosText enterClerkPrompt;
    @NonNull
    public final PosText enterClerkStatus;
    @NonNull
    private final ConstraintLayout rootView;

    private EnterClerkLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull PosText enterClerkEcho, @NonNull PosText enterClerkPrompt, @NonNull PosText enterClerkStatus) {
        this.rootView = rootView;
        this.enterClerkEcho = enterClerkEcho;
        this.enterClerkPrompt = enterClerkPrompt;
        this.enterClerkStatus = enterClerkStatus;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EnterClerkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnterClerkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens afterwards, so
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.enter_clerk_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnterClerkLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception reports the first missing view; with
        // echo found but prompt absent, the message names enter_clerk_prompt and status is never
        // searched for.
        int id = R.id.enter_clerk_echo;
        PosText enterClerkEcho = (PosText) ViewBindings.findChildViewById(rootView, id);
        if (enterClerkEcho != null) {
            id = R.id.enter_clerk_prompt;
            PosText enterClerkPrompt = (PosText) ViewBindings.findChildViewById(rootView, id);
            if (enterClerkPrompt != null) {
                id = R.id.enter_clerk_status;
                // A view with this id that is not a PosText throws ClassCastException rather than
                // the missing-view exception.
                PosText enterClerkStatus = (PosText) ViewBindings.findChildViewById(rootView, id);
                if (enterClerkStatus != null) {
                    // The root is cast only after all three children are found and throws if it is
                    // not a ConstraintLayout.
                    return new EnterClerkLayoutBinding((ConstraintLayout) rootView, enterClerkEcho, enterClerkPrompt, enterClerkStatus);
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the last assigned id into
        // its name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
