package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Await.idleUntil;

import apiserver.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Asking the API server for an activation code: a known phone number, and an empty or unknown one. */
@RunWith(RobolectricTestRunner.class)
public class ActivationCodeTest {
    private ApiServer server;
    private ActivationCodeManager manager;
    private final List<ParcelableFlagState> states = new ArrayList<>();

    @Before
    public void setUp() {
        server = ApiServer.start();
        server.insert("users", ApiServer.JSON.createObjectNode().put("email", "ada@example.org").put("phone", "+33600000001"));
        AppComponent app = AppContainer.get(RuntimeEnvironment.getApplication());
        manager = new ActivationCodeManager(app.remoteApi(), app.appComponents());
        manager.eventResults.subscribe(states::add);
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** Asks for a code for the phone number and waits for the outcome's state. */
    private ParcelableFlagState ask(String phone) {
        states.clear();
        ActivationParams params = new ActivationParams();
        params.accountId = phone;
        params.locale = "en";
        manager.requestActivationCode(params, false);
        idleUntil(() -> states.size() >= 2);
        assertEquals(2, states.get(0).sortOrder);
        return states.get(1);
    }

    @Test
    public void knownPhoneGetsACodeAndEmptyOrUnknownOnesTheirError() throws Exception {
        ParcelableFlagState sent = ask("+33600000001");
        assertTrue(sent.selected);
        assertTrue(sent.enabled);
        assertEquals("+33600000001", server.table("activation_codes").values().iterator().next().path("phone").asText());

        for (String phone : new String[] {"", "+33600000002"}) {
            ParcelableFlagState refused = ask(phone);
            assertFalse(refused.selected);
            assertTrue(refused.extra instanceof ErrorInfo);
        }
        assertEquals(1, server.table("activation_codes").size());
    }
}
