/*
 * Moves subscription, and so the request run, onto the manager's rx scheduler and delivers results
 * on its transform scheduler; raw types let it compose onto any observable.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

final class ResultTransformer implements ObservableTransformer {
    final ResultObservable resultObservable;

    ResultTransformer(ResultObservable resultObservable) {
        this.resultObservable = resultObservable;
    }

    @Override
    public final ObservableSource apply(Observable upstream) {
        return upstream.subscribeOn(resultObservable.requestManager.rxScheduler)
                .observeOn(resultObservable.requestManager.transformScheduler);
    }
}
