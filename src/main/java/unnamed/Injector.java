package unnamed;

/**
 * A component that fills the injected members of one kind of object.
 */
public interface Injector<T> {
    void inject(T target);
}
