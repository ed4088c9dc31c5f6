package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** The channels, the offline player's actions, the synced pages' handler and the crash report files. */
@RunWith(RobolectricTestRunner.class)
public class StorageJobsTest {
    @Test
    public void aChannelIsStoredAndListedThroughTheAudioQueueProvider() {
        Application app = RuntimeEnvironment.getApplication();
        AudioQueueUris uris = new AudioQueueUris(app);
        PlayRequest album = PlayRequestFactory.create("42", PlayableItem.ContextType.ALBUM, "Tidewater", true, true);
        assertTrue(new AudioQueue(app, uris).load(album, album.getTrack(), null));

        final ChannelEntity[] listed = new ChannelEntity[1];
        new CursorChannelLoader(app, new ChannelSource(uris), new ChannelProvider.Listener() {
            @Override
            public void onPositionChanged(int count) {
            }

            @Override
            public void onChannelChanged(ChannelEntity channel) {
                listed[0] = channel;
            }
        }, new QueueObserver(app, new AudioQueue(app, uris))).open();
        assertEquals("42", listed[0].getChannelId());
        assertTrue(listed[0].isOffline());
        assertEquals(PlayableItem.ContextType.ALBUM, listed[0].getTrack().getListenContext());
        assertEquals("42", listed[0].getTrack().getId());
    }

    @Test
    public void theOfflinePlayersActionsReachThePlayerAndItPlaysWithTheOfflineRight() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OfflinePlaybackActions actions = new OfflinePlaybackActions(app);
        ApiServer server = ApiServer.start();
        try {
            AppLogin.logIn(server, "7");
            assertFalse(actions.isPlaying());
            server.grantMusicOnDemand("7");
            AppLogin.logIn(server, "7");
            assertTrue(actions.isPlaying());
        } finally {
            ApiServer.stop();
        }

        PlayerController player = PlayerController.getInstance();
        player.play(new NullSource());
        actions.accept(3);
        actions.accept(3);
        actions.accept(4);
        assertEquals(1, player.getCurrentIndex());
        actions.accept(1);
        assertEquals(PlayerController.STATE_STOPPED, player.getState());
    }

    @Test
    public void aSyncedPagesRequestIsTrackedAndItsPathPublished() throws Exception {
        Tracker tracker = AnalyticsProvider.getTracker();
        SyncHandler.DelegatingHandler handler = new SyncHandler.DelegatingHandler("playlist");
        handler.handleRequest(new PageRequest("playlist/5", "playlist"));
        handler.handleResponse(new PageResponse("playlist"));
        handler.commit();

        assertEquals("page/playlist", tracker.pagePath);
        Event navigation = tracker.getPending().get(tracker.getPending().size() - 1);
        assertEquals("navigation", navigation.name);
        assertEquals("playlist/5", navigation.params.getJSONObject("properties").getString("id"));
    }

    @Test
    public void aCrashReportFileIsReadBackAndDeleted() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "5F3A.cls");
        Files.write(file.toPath(), "java.lang.IllegalStateException".getBytes("UTF-8"));
        CrashReportFile report = new CrashReportFile(file, Collections.singletonMap("X-Session", "9"));
        assertEquals("5F3A", report.getReportId());
        assertEquals("9", report.getCustomHeaders().get("X-Session"));
        assertFalse(report.getCustomHeaders().containsKey("X-Report-Empty"));
        report.delete();
        assertFalse(file.exists());

        Files.write(file.toPath(), new byte[0]);
        assertEquals("1", new CrashReportFile(file).getCustomHeaders().get("X-Report-Empty"));
    }
}
