package unnamed;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Lets the present values of a stream of optional values through, unwrapped, and drops the empty
 * ones.
 */
public final class PresentValueFilter<T> implements ObservableTransformer<OptionalValue<T>, T>, FlowableTransformer<OptionalValue<T>, T> {
    private final Predicate<OptionalValue<T>> present = new Predicate<OptionalValue<T>>() {
        @Override
        public boolean test(OptionalValue<T> value) {
            return value.isPresent();
        }
    };
    private final Function<OptionalValue<T>, T> unwrap = new Function<OptionalValue<T>, T>() {
        @Override
        public T apply(OptionalValue<T> value) {
            return value.get();
        }
    };

    @Override
    public ObservableSource<T> apply(Observable<OptionalValue<T>> upstream) {
        return upstream.filter(present).map(unwrap);
    }

    @Override
    public Publisher<T> apply(Flowable<OptionalValue<T>> upstream) {
        return upstream.filter(present).map(unwrap);
    }
}
