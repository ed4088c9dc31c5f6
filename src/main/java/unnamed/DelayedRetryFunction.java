/*
 * Maps one upstream item to a stream that waits for the first signal from the given source, then
 * one more second, and then emits that item in place of the signal.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

final class DelayedRetryFunction implements Function {
    final DelayedRetryTransformer transformer;
    final Observable source;

    DelayedRetryFunction(DelayedRetryTransformer transformer, Observable source) {
        this.transformer = transformer;
        this.source = source;
    }

    @Override
    public final Object apply(Object input) {
        // If the source completes without emitting, the result is empty and the item is dropped;
        // the subscription to the source is made on the io scheduler.
        return this.source.firstElement().subscribeOn(Schedulers.io()).delay(1L, TimeUnit.SECONDS).map(
                new ConstantFunction(this, input)).toObservable();
    }
}
