/*
 * Inflates or wraps dialog_container_layout and exposes three children, the LinearLayouts
 * dialogActionsLayout and dialogLayout and the PosText dialogTitle, along with the
 * ConstraintLayout root, which also serves as dialogContainerLayout. bind looks the children up in
 * that order and throws on the first missing one, so every field of a returned binding is
 * non-null.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosText;

public final class DialogContainerLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout dialogActionsLayout;
    @NonNull
    public final ConstraintLayout dialogContainerLayout;
    @NonNull
    public final LinearLayout dialogLayout;
    @NonNull
    public final PosText dialogTitle;
    @NonNull
    private final ConstraintLayout rootView;

    private DialogContainerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dialogActionsLayout, @NonNull ConstraintLayout dialogContainerLayout, @NonNull LinearLayout dialogLayout, @NonNull PosText dialogTitle) {
        this.rootView = rootView;
        this.dialogActionsLayout = dialogActionsLayout;
        this.dialogContainerLayout = dialogContainerLayout;
        this.dialogLayout = dialogLayout;
        this.dialogTitle = dialogTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContainerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; the view is added afterwards, so
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_container_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContainerLayoutBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so the exception reports the first missing
        // child: with dialog_actions_layout present but dialog_layout absent, the message names
        // dialog_layout and dialog_title is never searched for.
        int id = R.id.dialog_actions_layout;
        LinearLayout dialogActionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (dialogActionsLayout != null) {
            // The root cast runs only after the first lookup succeeds, so a missing
            // dialog_actions_layout is reported before a root of the wrong type.
            ConstraintLayout dialogContainerLayout = (ConstraintLayout) rootView;
            id = R.id.dialog_layout;
            LinearLayout dialogLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dialogLayout != null) {
                id = R.id.dialog_title;
                // A view with this id that is not a PosText throws ClassCastException here rather
                // than the missing-view exception.
                PosText dialogTitle = (PosText) ViewBindings.findChildViewById(rootView, id);
                if (dialogTitle != null) {
                    return new DialogContainerLayoutBinding((ConstraintLayout) rootView, dialogActionsLayout, dialogContainerLayout, dialogLayout, dialogTitle);
                }
            }
        }
        // Reached when any of the three lookups returned null; getResourceName converts the
        // recorded id into its name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
