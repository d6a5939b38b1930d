/*
 * Inflates or wraps the date_time_layout view tree and keeps typed references to its DatePicker
 * and TimePicker beside the ConstraintLayout root. Both inflate overloads pass the new tree to
 * bind, which looks up each child by id and either returns a fully populated binding or throws, so
 * every public field is non-null once an instance exists.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

public final class DateTimeLayoutBinding implements ViewBinding {
    @NonNull
    public final DatePicker datePicker;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TimePicker timePicker;

    private DateTimeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull DatePicker datePicker, @NonNull TimePicker timePicker) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DateTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout parameters; attaching is done
        // separately below, so calling with attachToParent true and a null parent fails with a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.date_time_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateTimeLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that a failed lookup reports the resource
        // actually missing; with the date picker found but no time picker, the message names
        // time_picker.
        int id = R.id.date_picker;
        DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
        if (datePicker != null) {
            id = R.id.time_picker;
            TimePicker timePicker = (TimePicker) ViewBindings.findChildViewById(rootView, id);
            if (timePicker != null) {
                // The root cast throws ClassCastException if the view passed in is not a
                // ConstraintLayout.
                return new DateTimeLayoutBinding((ConstraintLayout) rootView, datePicker, timePicker);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
