/*
 * fetchAccessData builds request options from the offer id and origin and creates the request from
 * the registry. It runs the request cache-first with a JSON parser for OfferAccess and delivers
 * the result through the given callback.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * Fetcher offers access info
 *
 */
public final class UserOffersAccessFetcher extends BaseFetcher<RequestFactory2> implements OfferAccessFetcher
{
    public UserOffersAccessFetcher(@NonNull final AppComponents components, @NonNull final RemoteApi remoteApi, @NonNull final RequestRegistry<RequestFactory2> requestRegistry, @NonNull final CacheStore configStore, @NonNull final LogSink logSink)
    {
        super(components, remoteApi, requestRegistry, configStore, logSink);
    }

    @Override
    public void fetchAccessData(@NonNull String id, @NonNull String origin, @NonNull FetchCallback<OfferAccess> callback)
    {
        RequestOptions options = new RequestOptions.Builder().add("key__offer_id", id).add("key__origin", origin).build();
        RequestSpec request = registry.create("fetch_user_offers_access_data", locator, options);
        AppComponents appLocator = appComponentProvider;

        // The task's convert returns the parsed OfferAccess unchanged, so the callback receives
        // exactly what the parser produced.
        FetchTask<OfferAccess, OfferAccess> fetchTask = new FetchTask<OfferAccess, OfferAccess>("fetch_user_offers_access_data", this) {
            @NonNull
            protected OfferAccess convert(@NonNull OfferAccess object) {
                return object;
            }
        };
        attachCallback(fetchTask, callback);

        RequestBuilder builder = RequestBuilder.create(request, new ResponseLoader<Response, OfferAccess>(new ClassJsonParser<>(OfferAccess.class)));
        // The same tag string names the registry request, the fetch task and the network request.
        builder.tag = "fetch_user_offers_access_data";
        builder.policy = NetworkPolicy.cacheFirst();
        requestHandle.execute(builder.build(), null, fetchTask, null);
    }
}
