/*
 * Maps each delayed query from the controller's requests stream to an online suggestion call on
 * the host and observes the results on the main thread. Each online outcome decides the cache-only
 * request: an error or an empty result sends it at once, while a non-empty result removes the
 * pending fallback message so it is never sent. Errors are reported and then swallowed, so the
 * controller's switchMap stays subscribed.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

final class SuggestFlatMapper implements Function<SearchQuery, ObservableSource<SuggestionResult>> {
    final SuggestController controller;

    SuggestFlatMapper(SuggestController controller) {
        this.controller = controller;
    }

    @Override
    public ObservableSource<SuggestionResult> apply(final SearchQuery query) {

        // An empty query gives an empty stream, which under switchMap still cancels the previous
        // query's call.
        if (DeviceUtils2.isEmpty(query.query)) {
            // Nothing to suggest for an empty query
            return Observable.empty();
        } else {

            // doOnError runs before onErrorResumeNext. The error is reported and the cached
            // request sent, and then the stream completes empty instead of failing the outer
            // chain.
            Observable<SuggestionResult> search = controller.host.suggest(query).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) {
                    controller.callbacks.onSuggestError(query, SuggestRequestError.from(error));
                    controller.sendSuggestRequest(query);
                }
            }).onErrorResumeNext(Observable.<SuggestionResult>empty());

            return search.doOnNext(new Consumer<SuggestionResult>() {
                @Override
                public void accept(SuggestionResult onlineResult) {
                    controller.callbacks.onSuggestions(query, onlineResult);

                    // A non-empty online result cancels the pending offline request
                    if (onlineResult != null && !onlineResult.isEmpty()) {
                        // Message 1 is the 2500 ms fallback armed in SuggestController.search.
                        controller.handler.removeMessages(1);
                    } else {
                        // A null or empty online answer sends the cached request right away;
                        // requestSent keeps this to once per search.
                        controller.sendSuggestRequest(query);
                    }
                }
            });
        }
    }
}
