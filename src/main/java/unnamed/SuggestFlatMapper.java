package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Maps each query to online suggestions; an error or an empty result falls back to the cache-only
 * request.
 */
final class SuggestFlatMapper implements fnu<SearchQuery, fmv<SuggestionResult>> {
    final SuggestController controller;

    SuggestFlatMapper(SuggestController controller) {
        this.controller = controller;
    }

    @Override
    public fmv<SuggestionResult> a(final SearchQuery query) {

        // An empty query yields the shared empty source and no request.
        if (DeviceUtils2.isEmpty(query.query)) {
            // Nothing to suggest for an empty query
            return fuz.a(frd.a);
        } else {

            fms<SuggestionResult> search = controller.host.suggest(query).a(fnf.a()).a(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) {
                    controller.callbacks.onSuggestError(query, SuggestRequestError.from(error));
                    controller.sendSuggestRequest(query);
                }
            }).a(fuz.a(frd.a));

            return search.b(new Consumer<SuggestionResult>() {
                @Override
                public void accept(SuggestionResult onlineResult) {
                    controller.callbacks.onSuggestions(query, onlineResult);

                    // A non-empty online result cancels the pending offline request
                    if (onlineResult != null && !onlineResult.isEmpty()) {
                        controller.handler.removeMessages(1);
                    } else {
                        controller.sendSuggestRequest(query);
                    }
                }
            });
        }
    }
}
