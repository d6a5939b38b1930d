package androidx.databinding;

/**
 * Written by hand in place of the one AGP's data-binding compiler generates: the app declares no
 * binding adapters, so the component has no getters.
 */
public interface DataBindingComponent {
}
