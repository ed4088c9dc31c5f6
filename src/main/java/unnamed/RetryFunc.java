/*
 * Decides, for the retryWhen in ListFlatMapper, whether a failed load is tried again. Each network
 * error waits for the first connected state from the controller's connection monitor, and the load
 * is then resubscribed. Any other error is passed on and ends the retries.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class RetryFunc implements Function<Observable<Throwable>, ObservableSource<?>> {
    final SuggestController controller;

    RetryFunc(SuggestController controller) {
        this.controller = controller;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> throwables) {

        return throwables.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            @SuppressWarnings("unchecked")
            public ObservableSource<?> apply(Throwable error) {
                if (NetworkErrors.isNetworkError(error)) {
                    // Retry once the connection monitor reports a matching state
                    Observable<ConnectionMonitor> connectionStates = controller.recentQueries.stateChanges;
                    // take(1) makes one connected state trigger exactly one retry. If no connected
                    // state ever arrives, the retry waits until the chain is disposed.
                    return connectionStates.filter(ConnectivityFilters.connected()).take(1L);
                } else {
                    return Observable.error(error);
                }
            }
        }, Integer.MAX_VALUE);
    }
}
