/*
 * Inflates or wraps the dialog_print_action layout and exposes its LinearLayout root plus the
 * PosButton printAccept found beneath it. Both inflate overloads end in bind, which throws if the
 * button is absent, so a returned binding always holds the button.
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

public final class DialogPrintActionBinding implements ViewBinding {
    @NonNull
    public final PosButton printAccept;
    @NonNull
    private final LinearLayout rootView;

    private DialogPrintActionBinding(@NonNull LinearLayout rootView, @NonNull PosButton printAccept) {
        this.rootView = rootView;
        this.printAccept = printAccept;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPrintActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrintActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attaching is a separate step below, so
        // attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.dialog_print_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrintActionBinding bind(@NonNull View rootView) {
        int id = R.id.print_accept;
        // The lookup searches the root's children; a view with this id that is not a PosButton
        // throws ClassCastException.
        PosButton printAccept = (PosButton) ViewBindings.findChildViewById(rootView, id);
        if (printAccept != null) {
            // The root cast runs only after the button was found, and throws if the root is not a
            // LinearLayout.
            return new DialogPrintActionBinding((LinearLayout) rootView, printAccept);
        }
        // Reached only when print_accept was not found; the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
