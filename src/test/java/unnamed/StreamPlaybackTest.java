package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.charset.StandardCharsets;
import java.lang.reflect.Proxy;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theTrackThatPlaysGetsItsStreamAddressFromTheUrlFactoryThatTheJukeboxHandsOn() throws Exception {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
        ApiServer server = ApiServer.start();
        String id = server.insert("tracks", ApiServer.JSON.createObjectNode().put("title", "Tin Roof Waltz").put("readable", true)).path("id").asText();
        server.insert("flow", ApiServer.JSON.createObjectNode().put("user", "1234").put("trackId", id));

        Robolectric.buildActivity(LauncherActivity.class, new Intent("deezer.android.app.SHORTCUT_PLAY")
                .setClassName("deezer.android.app", LauncherActivity.class.getName())).setup();
        QueueManager queue = PlayerController.getInstance().getQueueManager();
        waitFor(() -> queue.currentEntry != null && queue.currentEntry.getUrl() != null);

        assertTrue(PlayerController.getInstance().downloads.urlFactory instanceof StreamingQualityChooser);
        assertEquals(AppConfig.getBaseUrl() + "media/" + id + "/0", queue.currentEntry.getUrl());
        assertEquals("0", queue.currentEntry.getEncodeType());
    }

    /** The app on a device whose storage is mounted when it starts (the host's storage has no state). */
    public static final class MountedApp extends DZMidlet {
        @Override
        public void onCreate() {
            ShadowEnvironment.setExternalStorageState(getFilesDir(), Environment.MEDIA_MOUNTED);
            super.onCreate();
        }
    }

    /** Plays the flow of the tracks from the shortcut; the media table keeps the stream of each track that has one. */
    private ApiServer playFlow(byte[]... streams) throws Exception {
        // The host's media player plays any stream that the app's renderer hands it, for a tenth of a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
        ApiServer server = ApiServer.start();
        for (byte[] stream : streams) {
            String id = server.insert("tracks", ApiServer.JSON.createObjectNode().put("title", "Tin Roof Waltz").put("readable", true)).path("id").asText();
            server.insert("flow", ApiServer.JSON.createObjectNode().put("user", "1234").put("trackId", id));
            if (stream != null) {
                server.table("media").put(id, ApiServer.JSON.createObjectNode().put("data", Base64.getEncoder().encodeToString(TrackDecoderTest.encipher(stream, id, "an invented shared key"))));
            }
        }
        Robolectric.buildActivity(LauncherActivity.class, new Intent("deezer.android.app.SHORTCUT_PLAY")
                .setClassName("deezer.android.app", LauncherActivity.class.getName())).setup();
        return server;
    }

    private static byte[] mp3() {
        byte[] stream = new byte[6144 * 3];
        stream[0] = 'I';
        stream[1] = 'D';
        stream[2] = '3';
        return stream;
    }

    /** The names of the calls that the jukebox's player makes on its listeners. */
    private static List<String> heard() throws InterruptedException {
        List<String> calls = new CopyOnWriteArrayList<>();
        PlayerController.getInstance().getQueueManager().player.addListener((PlaybackListener2) Proxy.newProxyInstance(
                PlaybackListener2.class.getClassLoader(), new Class<?>[]{PlaybackListener2.class}, (listener, call, args) -> calls.add(call.getName()) ? null : null));
        // The stream downloads on the cache's threads meanwhile.
        Thread.sleep(3000);
        return calls;
    }

    @Test
    @Config(application = MountedApp.class)
    public void anEncipheredStreamIsFetchedAndPlaysWithTheKeySetting() throws Exception {
        EncryptedTrackDecoder.setSecretKey("an invented shared key".getBytes(StandardCharsets.UTF_8));
        try {
            playFlow(mp3());
            List<String> calls = heard();
            waitFor(() -> calls.contains("onTrackStarted"));
            assertFalse(calls.contains("onTrackError"));
        } finally {
            EncryptedTrackDecoder.setSecretKey(CipherConstants.getSecretKey());
        }
    }

    /** Without the key setting the stream doesn't decipher: the player reaches its error. */
    @Test
    @Config(application = MountedApp.class)
    public void anEncipheredStreamWithoutTheKeySettingReachesItsError() throws Exception {
        playFlow(mp3());
        List<String> calls = heard();
        waitFor(() -> calls.contains("onTrackError"));
        assertFalse(calls.contains("onTrackStarted"));
    }
}
