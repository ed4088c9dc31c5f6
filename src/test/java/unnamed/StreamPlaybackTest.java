package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.garlemex.android.ui.activity.LauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import java.nio.charset.StandardCharsets;
import java.lang.reflect.Proxy;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import apiserver.ApiServer;
import deezer.android.app.DZMidlet;

/**
 * From the app's start, the player service that the app binds is handed the app's URL factory
 * (through the jukebox's message handler) for the player's stream fetcher: the track that plays
 * gets the address of its stream on the API server, and is a catalogue track, whose stream is
 * enciphered.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamPlaybackTest {
    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    @Config(application = MountedApp.class)
    public void theTrackThatPlaysGetsItsStreamAddressFromTheUrlFactoryThatTheJukeboxHandsOn() throws Exception {
        QueueManager queue = playFlow(true, "Tin Roof Waltz");
        assertTrue(idleUntil(10, () -> queue.currentEntry != null && queue.currentEntry.getUrl() != null));

        assertTrue(PlayerController.getInstance().downloads.urlFactory instanceof StreamingQualityChooser);
        assertEquals(AppConfig.getBaseUrl() + "media/" + queue.currentEntry.getId() + "/0", queue.currentEntry.getUrl());
        assertEquals("0", queue.currentEntry.getEncodeType());
    }

    /** The app on a device whose storage is mounted when it starts (the host's storage has no state). */
    public static final class MountedApp extends DZMidlet {
        @Override
        public void onCreate() {
            ShadowEnvironment.setExternalStorageState(getFilesDir(), Environment.MEDIA_MOUNTED);
            super.onCreate();
        }

        /**
         * The player stops with the app, and its engine is released (the jukebox's release): its tracks load and
         * download on threads of their own, which the next test's app would hear.
         */
        @Override
        public void onTerminate() {
            PlayerController.getInstance().getQueueManager().reset();
            PlayerController.getInstance().getQueueManager().player.release();
            super.onTerminate();
        }
    }

    /** The title of a track that has no stream on the API server. */
    static final String WITHOUT_STREAM = "Dead Air";

    /**
     * Plays the user's flow of the tracks from the shortcut (in a test of a {@link MountedApp}): each but one
     * {@link #WITHOUT_STREAM} has its stream on the API server, enciphered, which the host's media player plays for a
     * minute; the key setting is given when asked.
     */
    public static QueueManager playFlow(boolean keyGiven, String... titles) throws Exception {
        if (keyGiven) {
            EncryptedTrackDecoder.setSecretKey("an invented shared key".getBytes(StandardCharsets.UTF_8));
        }
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
        ApiServer server = ApiServer.start();
        for (String title : titles) {
            String id = server.insert("tracks", ApiServer.JSON.createObjectNode().put("title", title).put("readable", true)).path("id").asText();
            server.insert("flow", ApiServer.JSON.createObjectNode().put("user", "1234").put("trackId", id));
            if (!WITHOUT_STREAM.equals(title)) {
                server.table("media").put(id, ApiServer.JSON.createObjectNode().put("data", Base64.getEncoder().encodeToString(TrackDecoderTest.encipher(mp3(), id, "an invented shared key"))));
            }
        }
        Robolectric.buildActivity(LauncherActivity.class, new Intent("deezer.android.app.SHORTCUT_PLAY")
                .setClassName("deezer.android.app", LauncherActivity.class.getName())).setup();
        return PlayerController.getInstance().getQueueManager();
    }

    /** The id of the API server's track of this title. */
    public static String trackId(String title) {
        return ApiServer.get().table("tracks").values().stream().filter(track -> title.equals(track.path("title").asText())).findFirst().get().path("id").asText();
    }

    private static byte[] mp3() {
        byte[] stream = new byte[6144 * 3];
        stream[0] = 'I';
        stream[1] = 'D';
        stream[2] = '3';
        return stream;
    }

    /** The names of the calls that the jukebox's player makes on its listener, the queue, which hears them still. */
    private static List<String> heard() throws InterruptedException {
        List<String> calls = new CopyOnWriteArrayList<>();
        QueueManager queue = PlayerController.getInstance().getQueueManager();
        queue.player.addListener((PlaybackListener2) Proxy.newProxyInstance(
                PlaybackListener2.class.getClassLoader(), new Class<?>[]{PlaybackListener2.class}, (listener, call, args) -> calls.add(call.getName()) ? call.invoke(queue, args) : null));
        // The stream downloads on the cache's threads meanwhile.
        Thread.sleep(3000);
        return calls;
    }

    @Test
    @Config(application = MountedApp.class)
    public void anEncipheredStreamIsFetchedAndPlaysWithTheKeySetting() throws Exception {
        playFlow(true, "Tin Roof Waltz");
        List<String> calls = heard();
        assertTrue(idleUntil(10, () -> calls.contains("onTrackPositionChanged")));
        assertFalse(calls.contains("onTrackError"));
    }

    /** Without the key setting the stream doesn't decipher: the player reaches its error. */
    @Test
    @Config(application = MountedApp.class)
    public void anEncipheredStreamWithoutTheKeySettingReachesItsError() throws Exception {
        playFlow(false, "Tin Roof Waltz");
        List<String> calls = heard();
        assertTrue(idleUntil(10, () -> calls.contains("onTrackError")));
        assertFalse(calls.contains("onTrackPositionChanged"));
    }

    /** A track without a stream reaches the player's error, on which the queue goes on to the next track, which plays. */
    @Test
    @Config(application = MountedApp.class)
    public void aTrackWithoutAStreamReachesItsErrorAndTheNextPlays() throws Exception {
        QueueManager queue = playFlow(true, WITHOUT_STREAM, "Tin Roof Waltz");
        assertTrue(idleUntil(10, () -> queue.currentEntry != null && "Tin Roof Waltz".equals(queue.currentEntry.getTitle()) && queue.player.isReady() && !queue.player.isPaused()));
        assertEquals(1, queue.queue.getPosition());
    }

    /**
     * A track that the sync keeps offline (as the offline store keeps an album's: into the synchro cache) plays from
     * its copy, deciphered, once the app is offline and its API server stopped; the offline player's actions skip to
     * it and back to the track that played before (from the streaming cache).
     */
    @Test
    @Config(application = MountedApp.class)
    public void aTrackKeptOfflinePlaysFromItsCopyWhileOfflineAndTheOfflineActionsSkip() throws Exception {
        QueueManager queue = playFlow(true, "Tin Roof Waltz", "Salt Flats");
        List<String> calls = heard();
        assertTrue(idleUntil(10, () -> calls.contains("onTrackPositionChanged")));
        Application app = RuntimeEnvironment.getApplication();
        ShadowStatFs.registerStats(DownloadIndex.getCacheLocator("synchro").getRoot(), 100000, 100000, 100000);
        Track kept = new Track(trackId("Salt Flats"));
        kept.available = true;
        kept.putNumberLabel(1, new NumberLabelKey(mp3().length));
        TrackMedia media = BaseMediaProvider.createTrackMedia(kept, new StreamingQualityChooser(), app);
        AbstractMediaProvider album = new AbstractMediaProvider() {
            public String getContainerId() { return "5"; }
            public String getContainerName() { return "album"; }
            public String getContainerImageUrl() { return "v1"; }
            public boolean isContainerAvailable() { return true; }
        };
        album.addMedia(media, BaseMediaProvider.trackPath(kept));
        new DataRepository(app, new StreamingQualityChooser()).save(album, new NoOpSyncListener());
        assertTrue(idleUntil(10, () -> MediaSynchronizer.getStatus(media) == DownloadableMediaInfo.DownloadStatus.DOWNLOADED));

        ApiServer.stop();
        AppContainer.getConnectionMonitor(app).offlineMode = true;
        for (int skip : new int[]{3, 4}) {
            calls.clear();
            new OfflinePlaybackActions(app).accept(skip);
            assertTrue(idleUntil(10, () -> calls.contains("onTrackPositionChanged")));
            assertFalse(calls.contains("onTrackError"));
            assertEquals(skip == 3 ? "Salt Flats" : "Tin Roof Waltz", queue.currentEntry.getTitle());
        }
    }
}
