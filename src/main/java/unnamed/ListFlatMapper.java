/*
 * Turns each ready signal into a fresh load of trending searches from the host and ignores the
 * signal's value. A failed load is retried through RetryFunc. Any error that still escapes ends
 * this inner stream empty, so the controller's outer switchMap chain stays subscribed.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.Callable;

final class ListFlatMapper implements Function<Object, ObservableSource<List<TrendingSearch>>> {
    final SuggestController controller;

    ListFlatMapper(SuggestController controller) {
        this.controller = controller;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ObservableSource<List<TrendingSearch>> apply(Object suggestionResult) {
        Observable<List<TrendingSearch>> trendingSearches = Observable.fromCallable(new Callable<List<TrendingSearch>>() {
            @Override
            public List<TrendingSearch> call() {
                return controller.host.loadTrendingSearches();
            }
        });
        RetryFunc retryHandler = new RetryFunc(controller);
        // onErrorResumeNext comes after retryWhen, so it only sees errors that RetryFunc passes
        // on, which are the non-network ones.
        return trendingSearches.retryWhen(retryHandler).onErrorResumeNext(Observable.<List<TrendingSearch>>empty());
    }
}
