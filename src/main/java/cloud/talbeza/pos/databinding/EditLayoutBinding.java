/*
 * Inflates or wraps edit_layout and exposes two LinearLayout children, editActionsLayout and
 * editFields, beside the LinearLayout root. bind looks them up in that order and throws on the
 * first missing one, so a returned binding always holds both.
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

public final class EditLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout editActionsLayout;
    @NonNull
    public final LinearLayout editFields;
    @NonNull
    private final LinearLayout rootView;

    private EditLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout editActionsLayout, @NonNull LinearLayout editFields) {
        this.rootView = rootView;
        this.editActionsLayout = editActionsLayout;
        this.editFields = editFields;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attachment is a separate step below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.edit_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditLayoutBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the exception names the first missing child; with
        // edit_actions_layout present but edit_fields absent, the message names edit_fields.
        int id = R.id.edit_actions_layout;
        LinearLayout editActionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (editActionsLayout != null) {
            id = R.id.edit_fields;
            LinearLayout editFields = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (editFields != null) {
                // The root cast runs only after both lookups succeed and throws ClassCastException
                // if the root is not a LinearLayout.
                return new EditLayoutBinding((LinearLayout) rootView, editActionsLayout, editFields);
            }
        }
        // Reached when either lookup returned null; getResourceName converts the recorded id into
        // its name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
