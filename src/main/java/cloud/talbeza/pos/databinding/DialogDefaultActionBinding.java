/*
 * Wraps the dialog_default_action layout, whose root is itself a PosButton. The binding exposes
 * that single button both through getRoot and as dialogAccept, and bind does no child lookups, so
 * it succeeds for any non-null PosButton.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosButton;

public final class DialogDefaultActionBinding implements ViewBinding {
    @NonNull
    public final PosButton dialogAccept;
    @NonNull
    private final PosButton rootView;

    private DialogDefaultActionBinding(@NonNull PosButton rootView, @NonNull PosButton dialogAccept) {
        this.rootView = rootView;
        this.dialogAccept = dialogAccept;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public PosButton getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogDefaultActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDefaultActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attachment happens below, so attaching with
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_default_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDefaultActionBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException naming rootView instead of passing null
        // into the constructor.
        if (rootView != null) {
            // dialogAccept is the root view itself, so dialogAccept and getRoot return the same
            // object; a root that is not a PosButton throws ClassCastException here.
            PosButton dialogAccept = (PosButton) rootView;
            return new DialogDefaultActionBinding((PosButton) rootView, dialogAccept);
        }
        throw new NullPointerException("rootView");
    }
}
