package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;

/**
 * Lets each item through only while the session is ready.
 */
public final class ConfigTransformer<T> implements ObservableTransformer<T, T> {
    private final ConfigProvider configProvider;

    public ConfigTransformer(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.filter(new Predicate<T>() {
            @Override
            public boolean test(T item) {
                return configProvider.isReady();
            }
        });
    }
}
