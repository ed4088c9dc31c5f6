package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static unnamed.Await.idleUntil;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request component, as the app's request layer builds it at start. */
@RunWith(RobolectricTestRunner.class)
public class ComponentImplTest {
    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void theAppsRequestComponentFetchesAnOffersAccessWithOneClientForItsManagers() throws Exception {
        ApiServer server = ApiServer.start();
        String id = server.insert("offers", ApiServer.JSON.createObjectNode().put("type", "webview").put("url", "http://127.0.0.1/offers/duo")).path("id").asText();
        ApplicationComponent requests = AppContainer.get(RuntimeEnvironment.getApplication()).getApplicationComponent();
        ComponentImpl component = (ComponentImpl) requests.componentContractProvider().get();
        // Its managers share the component's client; another component has its own.
        assertSame(component.getContentRequestManager().apiClient, component.getSynchroRequestManager().apiClient);
        assertNotSame(component.getContentRequestManager(), ((ComponentImpl) requests.componentContractProvider().get()).getContentRequestManager());
        final OfferAccess[] answer = new OfferAccess[1];
        OfferAccessFetcher fetcher = component.getSearchRequestManager();
        fetcher.start();
        fetcher.fetchAccessData(id, "settings", new FetchCallback<OfferAccess>() {
            public void onOfferLoaded(OfferAccess result) { answer[0] = result; }
            public void onOfferError(ErrorConverter error) { }
        });
        idleUntil(() -> answer[0] != null);
        fetcher.stop();
        assertEquals("http://127.0.0.1/offers/duo", answer[0].mUrl);
    }
}
