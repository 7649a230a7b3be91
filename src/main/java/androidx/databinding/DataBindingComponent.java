package androidx.databinding;

/**
 * What the Android build generates for data binding: the component interface. The layouts here use no
 * instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
