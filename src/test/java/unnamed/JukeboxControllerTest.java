package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;
import static unnamed.Await.idleUntil;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.audiofx.AudioEffect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class JukeboxControllerTest {

    /** An implementation of the interface that notes each call and answers from the map, else false, 0 or null. */
    @SuppressWarnings("unchecked")
    static <T> T recorder(Class<T> type, final List<String> calls, final Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return type.getSimpleName();
            }
            calls.add(method.getName());
            if (answers.containsKey(method.getName())) return answers.get(method.getName());
            Class<?> returns = method.getReturnType();
            return returns == boolean.class ? Boolean.FALSE : returns == long.class ? (Object) 0L : returns == int.class ? (Object) 0 : null;
        });
    }

    private static File track(String text) throws IOException {
        File file = File.createTempFile("track", ".mp3");
        Files.write(file.toPath(), ("ID3" + text).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Plays the entry through a controller that the app's factory makes; returns what its listener heard once it heard `until`. */
    private static List<String> play(QueueEntry entry, String until, long advanceMs) {
        return play(false, entry, until, advanceMs);
    }

    /** The same, with the three-slot player that fades (the one that the jukebox asks for when a fade is set) or the single one. */
    private static List<String> play(boolean fading, QueueEntry entry, String until, long advanceMs) {
        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        JukeboxController controller = new JukeboxControllerFactory(RuntimeEnvironment.getApplication(), fading,
                recorder(PlaybackListener.class, new ArrayList<>(), Map.of()),
                recorder(PlaybackListener2.class, heard, Map.of())).createController();
        controller.transitionTo(entry, null, new PlayOptions());
        idleUntil(advanceMs, () -> heard.contains(until));
        controller.release();
        return heard;
    }

    private static QueueEntry localEntry(String path) {
        return recorder(QueueEntry.class, new ArrayList<>(), Map.of("getUrl", path, "isLocal", true, "getId", "7"));
    }

    @Test
    public void aLocalTrackPlaysThroughTheControllerAndOpensAnAudioEffectSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new SharedPreferencesEqualiserStore(app).setEnabled(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<MediaPlayer> players = Collections.synchronizedList(new ArrayList<>());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        File file = track("an invented song");
        QueueEntry entry = recorder(QueueEntry.class, new ArrayList<>(),
                Map.of("getUrl", file.getPath(), "isLocal", true, "getId", "7"));
        List<String> heard = Collections.synchronizedList(new ArrayList<>());

        JukeboxController controller = new JukeboxControllerFactory(app, false,
                recorder(PlaybackListener.class, new ArrayList<>(), Map.of()),
                recorder(PlaybackListener2.class, heard, Map.of())).createController();
        controller.transitionTo(entry, null, new PlayOptions());

        idleUntil(() -> heard.contains("onTrackPositionChanged"));
        assertEquals("onTrackSwitched", heard.get(0));
        assertTrue(heard.toString(), heard.contains("onTrackPositionChanged"));
        assertTrue(players.get(0).isPlaying());
        assertTrue(controller.isPlaying());
        List<Integer> sessions = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION.equals(intent.getAction())) {
                sessions.add(intent.getIntExtra(AudioEffect.EXTRA_AUDIO_SESSION, -1));
            }
        }
        assertTrue(sessions.toString(), sessions.contains(players.get(0).getAudioSessionId()));
        controller.release();
    }

    @Test
    public void aTrackPlayedToItsEndIsReportedEndedAndStopped() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<String> heard = play(localEntry(track("a short invented tune").getPath()), "onTrackStarted", 500);
        // PLAYING, then the end (onTrackPlayingChanged), then STOPPED (onTrackStarted).
        assertTrue(heard.toString(), heard.indexOf("onTrackPositionChanged") < heard.indexOf("onTrackPlayingChanged"));
        assertTrue(heard.toString(), heard.indexOf("onTrackPlayingChanged") < heard.indexOf("onTrackStarted"));
    }

    @Test
    public void aTrackWhoseFileIsMissingIsReportedAsAnError() throws Exception {
        List<String> heard = play(localEntry(new File(track("x").getParent(), "missing.mp3").getPath()), "onTrackError", 0);
        assertTrue(heard.toString(), heard.contains("onTrackError"));
        assertTrue(heard.toString(), heard.contains("onTrackPaused"));
    }

    @Test
    public void theNextTrackFadesInWhileThePlayingOneFadesOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<ShadowMediaPlayer> players = Collections.synchronizedList(new ArrayList<>());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        // With a player for the fade: the one that the jukebox asks for when a fade is set.
        JukeboxController controller = new JukeboxControllerFactory(app, true,
                recorder(PlaybackListener.class, new ArrayList<>(), Map.of()),
                recorder(PlaybackListener2.class, heard, Map.of())).createController();
        QueueEntry first = localEntry(track("first invented tune").getPath());
        QueueEntry second = localEntry(track("second invented tune").getPath());
        controller.transitionTo(first, null, new PlayOptions());
        idleUntil(() -> !players.isEmpty() && players.get(0).getState() == STARTED);

        controller.setCrossfadeDuration(MediaTime.of(2, TimeUnit.SECONDS));
        controller.transitionTo(second, null, new PlayOptions(true, 0, true, 3));
        idleUntil(100, () -> players.size() >= 2 && players.get(0).getState() != STARTED);

        assertEquals(second, controller.getCurrentTrack());
        assertEquals(STARTED, players.get(1).getState());
        assertEquals(1.0F, players.get(1).getLeftVolume(), 0.01F);
        assertEquals(0.0F, players.get(0).getLeftVolume(), 0.01F);
        controller.release();
    }

    @Test
    public void theNextTrackIsAskedForOnceNearTheEndOfThePlayingOne() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<String> heard = play(true, localEntry(track("a short invented tune").getPath()), "onTrackPlayingChanged", 20);
        // Without a fade, 750 ms before the end; the end itself is onTrackPlayingChanged.
        assertEquals(heard.toString(), 1, Collections.frequency(heard, "onPlaybackChanged"));
        assertTrue(heard.toString(), heard.indexOf("onPlaybackChanged") < heard.indexOf("onTrackPlayingChanged"));
    }
}
