/*
 * Inflates or wraps dialog_cm_container_layout and exposes its ConstraintLayout root, both through
 * getRoot and as dialogContainerLayout, together with a LinearLayout dialogLayout and a PosText
 * dialogTitle. The inflate overloads delegate to bind, which looks up the two children in order
 * and throws on the first one missing, so a returned binding always has every field set.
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

public final class DialogCmContainerLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout dialogContainerLayout;
    @NonNull
    public final LinearLayout dialogLayout;
    @NonNull
    public final PosText dialogTitle;
    @NonNull
    private final ConstraintLayout rootView;

    private DialogCmContainerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dialogContainerLayout, @NonNull LinearLayout dialogLayout, @NonNull PosText dialogTitle) {
        this.rootView = rootView;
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
    public static DialogCmContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCmContainerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout parameters; the explicit
        // addView below then attaches it, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_cm_container_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCmContainerLayoutBinding bind(@NonNull View rootView) {
        // The root doubles as dialogContainerLayout, so both fields refer to one object; a root
        // that is not a ConstraintLayout fails this cast first.
        ConstraintLayout dialogContainerLayout = (ConstraintLayout) rootView;
        // id tracks the lookup in progress; if dialog_layout is found but dialog_title is not, id
        // has already moved on and the message names dialog_title.
        int id = R.id.dialog_layout;
        LinearLayout dialogLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (dialogLayout != null) {
            id = R.id.dialog_title;
            PosText dialogTitle = (PosText) ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle != null) {
                return new DialogCmContainerLayoutBinding((ConstraintLayout) rootView, dialogContainerLayout, dialogLayout, dialogTitle);
            }
        }
        // Reached when either lookup returned null; the message carries the resource name of the
        // id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
