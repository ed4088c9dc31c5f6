package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.EnumSet;

/** The channels, the offline player's actions, the synced pages' handler and the crash report files. */
@RunWith(RobolectricTestRunner.class)
public class StorageJobsTest {
    @Test
    public void aChannelIsStoredAndListedWithItsAudioContext() {
        Application app = RuntimeEnvironment.getApplication();
        AudioQueueDatabase database = new AudioQueueDatabase(app);
        AudioContextEntity context = new AudioContextEntity();
        context.contextId = "42";
        context.contextType = PlayableItem.ContextType.ALBUM;
        context.containerType = PlayableItem.ContainerType.Album;
        context.listenType = PlayableItem.ListenType.MOD;
        context.contextName = "Tidewater";
        ContentValues contextValues = new ContentValues();
        AudioContextDao.fillValues(contextValues, context, null);
        long contextRow = database.audioContextDao.upsert(contextValues);
        ChannelEntity channel = new ChannelEntity();
        channel.channelId = "album-42";
        channel.contextType = PlayableItem.ContextType.ALBUM;
        channel.containerType = PlayableItem.ContainerType.Album;
        channel.options = 1;
        ContentValues channelValues = new ContentValues();
        ChannelDao.fillValues(channelValues, channel, contextRow);
        database.channelDao.insert(channelValues);

        Cursor cursor = database.channelDao.queryChannels(null, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        ChannelEntity listed = ChannelDao.fromCursor(cursor);
        listed.audioContext = AudioContextDao.fromCursor(cursor, new LoggerAdapter());
        cursor.close();
        assertEquals("album-42", listed.getChannelId());
        assertTrue(listed.isOffline());
        assertEquals("Tidewater", listed.getName());
        assertEquals("42", listed.getTrack().getId());
    }

    @Test
    public void theOfflinePlayersActionsReachThePlayerAndItPlaysWithTheOfflineRight() {
        Application app = RuntimeEnvironment.getApplication();
        OfflinePlaybackActions actions = new OfflinePlaybackActions(app);
        SessionProvider.setCredentials(new Credentials("a@b.c", "secret", "token"));
        SessionProvider.store("7", Collections.<LicencePermission>emptySet());
        assertFalse(actions.isPlaying());
        SessionProvider.store("7", EnumSet.of(LicencePermission.MOD));
        assertTrue(actions.isPlaying());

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
