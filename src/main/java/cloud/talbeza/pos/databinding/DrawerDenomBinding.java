/*
 * Inflates or wraps the drawer_denom layout and exposes three PosText views, drawerDenomAmount,
 * drawerDenomDesc and drawerDenomQuantity, under a LinearLayout root. bind looks them up in that
 * order and stops at the first missing one with an exception naming it, so a binding is only ever
 * returned with all three set.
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
import cloud.talbeza.pos.views.PosText;

public final class DrawerDenomBinding implements ViewBinding {
    @NonNull
    public final PosText drawerDenomAmount;
    @NonNull
    public final PosText drawerDenomDesc;
    @NonNull
    public final PosText drawerDenomQuantity;
    @NonNull
    private final LinearLayout rootView;

    private DrawerDenomBinding(@NonNull LinearLayout rootView, @NonNull PosText drawerDenomAmount, @NonNull PosText drawerDenomDesc, @NonNull PosText drawerDenomQuantity) {
        this.rootView = rootView;
        this.drawerDenomAmount = drawerDenomAmount;
        this.drawerDenomDesc = drawerDenomDesc;
        this.drawerDenomQuantity = drawerDenomQuantity;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DrawerDenomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerDenomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attachment is done separately, so
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.drawer_denom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerDenomBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception reports the first missing view; with
        // amount and desc found but quantity absent, the message names drawer_denom_quantity.
        int id = R.id.drawer_denom_amount;
        PosText drawerDenomAmount = (PosText) ViewBindings.findChildViewById(rootView, id);
        if (drawerDenomAmount != null) {
            id = R.id.drawer_denom_desc;
            PosText drawerDenomDesc = (PosText) ViewBindings.findChildViewById(rootView, id);
            if (drawerDenomDesc != null) {
                id = R.id.drawer_denom_quantity;
                PosText drawerDenomQuantity = (PosText) ViewBindings.findChildViewById(rootView, id);
                if (drawerDenomQuantity != null) {
                    // The root is cast only after all three children are found; a root that is not
                    // a LinearLayout throws ClassCastException here.
                    return new DrawerDenomBinding((LinearLayout) rootView, drawerDenomAmount, drawerDenomDesc, drawerDenomQuantity);
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the last assigned id into
        // its name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
