/*
 * Inflates or wraps edit_actions_layout and exposes three PosButtons, editCancel, editComplete and
 * editReset, under a LinearLayout root. bind resolves them in that order and throws on the first
 * one missing, so every public field of a returned binding is non-null.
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

public final class EditActionsLayoutBinding implements ViewBinding {
    @NonNull
    public final PosButton editCancel;
    @NonNull
    public final PosButton editComplete;
    @NonNull
    public final PosButton editReset;
    @NonNull
    private final LinearLayout rootView;

    private EditActionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull PosButton editCancel, @NonNull PosButton editComplete, @NonNull PosButton editReset) {
        this.rootView = rootView;
        this.editCancel = editCancel;
        this.editComplete = editComplete;
        this.editReset = editReset;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EditActionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditActionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; the view is added afterwards, so asking to
        // attach with a null parent throws at addView.
        View root = inflater.inflate(R.layout.edit_actions_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditActionsLayoutBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress; if edit_cancel and edit_complete are found but
        // edit_reset is not, the message names edit_reset, and a missing edit_cancel stops the
        // search before the other two are tried.
        int id = R.id.edit_cancel;
        PosButton editCancel = (PosButton) ViewBindings.findChildViewById(rootView, id);
        if (editCancel != null) {
            id = R.id.edit_complete;
            PosButton editComplete = (PosButton) ViewBindings.findChildViewById(rootView, id);
            if (editComplete != null) {
                id = R.id.edit_reset;
                // A view with this id that is not a PosButton throws ClassCastException instead of
                // the missing-view exception.
                PosButton editReset = (PosButton) ViewBindings.findChildViewById(rootView, id);
                if (editReset != null) {
                    // The root is cast only once all three buttons exist, and throws if it is not
                    // a LinearLayout.
                    return new EditActionsLayoutBinding((LinearLayout) rootView, editCancel, editComplete, editReset);
                }
            }
        }
        // Reached when any lookup returned null; the message names the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
