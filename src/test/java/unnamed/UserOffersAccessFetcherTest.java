package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Await.idleUntil;

import apiserver.ApiServer;

import deezer.android.app.DZMidlet;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offers' access fetcher, as the offers graph makes it, against the API replacement server. */
@RunWith(RobolectricTestRunner.class)
public class UserOffersAccessFetcherTest {
    private final Object[] answer = new Object[1];

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private Object fetch(String offerId) throws Exception {
        final AppComponents components = DZMidlet.instance.components;
        OfferAccessModule module = new OfferAccessModule();
        OfferAccessFetcher fetcher = ClientFactory.create(module,
                new Provider<CacheStore>() { public CacheStore get() { return components.cacheStore; } },
                new Provider<AppComponents>() { public AppComponents get() { return components; } },
                new Provider<RemoteApi>() { public RemoteApi get() { return new RemoteApi(AppConfig.getBaseUrl()); } },
                OfferRequestRegistryFactory.create(module),
                new Provider<LogSink>() { public LogSink get() { return new FormattedLogSink(); } }).get();
        fetcher.start();
        fetcher.fetchAccessData(offerId, "settings", new FetchCallback<OfferAccess>() {
            public void onOfferLoaded(OfferAccess result) { answer[0] = result; }
            public void onOfferError(ErrorConverter error) { answer[0] = error; }
        });
        // Results are delivered on the main looper.
        idleUntil(() -> answer[0] != null);
        fetcher.stop();
        return answer[0];
    }

    @Test
    public void anOffersAccessComesFromTheServer() throws Exception {
        ApiServer server = ApiServer.start();
        String id = server.insert("offers", ApiServer.JSON.createObjectNode().put("type", "webview").put("url", "http://127.0.0.1/offers/family")).path("id").asText();
        OfferAccess access = (OfferAccess) fetch(id);
        assertEquals("webview", access.mType);
        assertEquals("http://127.0.0.1/offers/family", access.mUrl);
    }

    @Test
    public void anUnknownOfferGivesAnErrorThatIsNotAnOfflineOne() throws Exception {
        ApiServer.start();
        // The server's refusal, which the login screen's callbacks tell apart from an offline error.
        assertTrue(fetch("param__no_offer_id") instanceof ServerError);
    }
}
