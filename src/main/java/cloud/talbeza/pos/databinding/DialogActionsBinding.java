/*
 * Binds the dialog_actions layout, exposing its LinearLayout root both through getRoot and as
 * dialogActions, plus a PosButton found under the id dialog_actions_layout. inflate builds the
 * tree and hands it to bind, which throws rather than return a binding with the button missing.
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

public final class DialogActionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout dialogActions;
    @NonNull
    public final PosButton dialogActionsLayout;
    @NonNull
    private final LinearLayout rootView;

    private DialogActionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogActions, @NonNull PosButton dialogActionsLayout) {
        this.rootView = rootView;
        this.dialogActions = dialogActions;
        this.dialogActionsLayout = dialogActionsLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens afterwards, so
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActionsBinding bind(@NonNull View rootView) {
        // dialogActions is the root itself rather than a looked-up child, so it and rootView are
        // the same object.
        LinearLayout dialogActions = (LinearLayout) rootView;
        int id = R.id.dialog_actions_layout;
        // The lookup searches beneath the root, and the cast throws ClassCastException if the view
        // carrying this id is not a PosButton.
        PosButton dialogActionsLayout = (PosButton) ViewBindings.findChildViewById(rootView, id);
        if (dialogActionsLayout != null) {
            return new DialogActionsBinding((LinearLayout) rootView, dialogActions, dialogActionsLayout);
        }
        // Reached only when the button lookup returned null; getResourceName turns the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
