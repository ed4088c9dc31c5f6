package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads trending searches on each signal, resubscribing through RetryFunc when the load fails.
 */
final class ListFlatMapper implements fnu<Object, fmv<List<TrendingSearch>>> {
    final SuggestController controller;

    ListFlatMapper(SuggestController controller) {
        this.controller = controller;
    }

    @Override
    @SuppressWarnings("unchecked")
    public fmv<List<TrendingSearch>> a(Object suggestionResult) {
        fms<List<TrendingSearch>> trendingSearches = fms.a(new Callable<List<TrendingSearch>>() {
            @Override
            public List<TrendingSearch> call() {
                return controller.host.loadTrendingSearches();
            }
        });
        fnu retryHandler = new RetryFunc(controller);
        foi.a(retryHandler, "handler is null");
        return fuz.a((fms) new fsc(trendingSearches, retryHandler)).d().a(fuz.a(frd.a));
    }
}
