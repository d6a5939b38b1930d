/*
 * Wraps the declaration layout, whose LinearLayout root is the only view it exposes. No child
 * views are looked up, so bind succeeds for any non-null LinearLayout.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cloud.talbeza.pos.R;

public final class DeclarationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DeclarationBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DeclarationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeclarationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attachment happens below, so asking to
        // attach with a null parent throws at addView.
        View root = inflater.inflate(R.layout.declaration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeclarationBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException naming rootView; a root that is not a
        // LinearLayout instead fails the cast with ClassCastException.
        if (rootView != null) {
            return new DeclarationBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
