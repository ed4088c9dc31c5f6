package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Drops the absent values of a stream and hands on the present ones.
 */
public final class OptionalValueFilter<T> implements ObservableTransformer<OptionalValue<T>, T> {
    @Override
    public ObservableSource<T> apply(Observable<OptionalValue<T>> upstream) {
        return upstream.filter(OptionalValue::isPresent).map(OptionalValue::get);
    }
}
