package unnamed;

/**
 * A provider of one type of the app's graph, as Dagger's generated factories are.
 */
public interface InjectionFactory<T> extends dagger.internal.Factory<T> {
}
