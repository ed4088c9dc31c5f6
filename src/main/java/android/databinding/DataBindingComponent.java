package android.databinding;

/**
 * The app's binding component, as the data binding build generates it: the app's binding
 * adapters are static, so it hands out none.
 */
public interface DataBindingComponent {
}
