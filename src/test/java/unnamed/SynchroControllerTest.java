package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Keeping tracks offline takes a licence with music on demand; without it the user is offered one. */
@RunWith(RobolectricTestRunner.class)
public class SynchroControllerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ApiServer server = ApiServer.start();

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static MediaKey media(final String type) {
        return new MediaItem("0.5", type, "") {
        };
    }

    @Test
    public void withoutOfflineLicenceSyncIsRefusedAndTheOffersOpen() throws Exception {
        AppLogin.logIn(server, "7", "RADIO");
        SynchroController controller = new SynchroController(app, new BrowseRepository());
        assertFalse(controller.isSyncEnabled());
        assertFalse(controller.isSyncAllowed(true));
        Intent offers = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.garlemex.android.ui.activity.UserOffersDialogActivity", offers.getComponent().getClassName());
        assertEquals(ConfigKeys.OFFLINE_FEATURE, offers.getStringExtra("EXTRA_ORIGIN"));
    }

    @Test
    public void withOfflineLicenceSyncIsAllowed() throws Exception {
        server.grantMusicOnDemand("7");
        AppLogin.logIn(server, "7");
        SynchroController controller = new SynchroController(app, new BrowseRepository());
        assertTrue(controller.isSyncAllowed(true));
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void onWifiOnlyTracksAreCachedWithTheOfflineLicenceAlone() throws Exception {
        AppLogin.logIn(server, "7", "RADIO");
        Preferences.getInstance().putBoolean("wifi_only", true);
        Preferences.getInstance().commit();
        OfflineTrackFilter2 filter = new OfflineTrackFilter2(app);
        assertFalse(filter.accept(media("track")));
        assertTrue(filter.accept(media("albumCover")));
    }
}
