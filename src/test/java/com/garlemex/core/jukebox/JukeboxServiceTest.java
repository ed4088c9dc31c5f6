package com.garlemex.core.jukebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.await;
import static unnamed.Await.idleUntil;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Messenger;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.garlemex.core.jukebox.receivers.JukeboxMediaButtonReceiver;
import com.garlemex.core.jukebox.widget.JukeboxWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaController;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppLogin;
import unnamed.BaseMediaReceiver;
import unnamed.LicenceManager;
import unnamed.LicencePermission;
import unnamed.MediaSessionCallback;
import unnamed.PlayOptions;
import unnamed.PlayRequestFactory;
import unnamed.PlayableItem;
import unnamed.PlayerController;
import unnamed.QueueManager;
import unnamed.StreamPlaybackTest;
import unnamed.Track;
import unnamed.TrackUtils;
import unnamed.WeakHandler;

/** The player service's receivers and widget: broadcasts reach the app's player through the service. */
@RunWith(RobolectricTestRunner.class)
public class JukeboxServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private JukeboxService service = Robolectric.buildService(JukeboxService.class).create().get();
    private final PlayerController player = PlayerController.getInstance();

    @Test
    public void widgetShowsWhatPlaysAndItsMediaButtonPausesThePlayer() {
        player.play(PlayRequestFactory.create("42", PlayableItem.ContextType.ALBUM, "Blue Album", true, false));
        // The app's bind of the player service is no start that the test hands on.
        shadowOf(app).clearStartedServices();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(JukeboxWidgetProvider.class, R.layout.jukebox_widget);
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        View widget = widgets.getViewFor(id);
        assertEquals("Blue Album", ((TextView) widget.findViewById(R.id.jukebox_widget_title)).getText().toString());

        widget.findViewById(R.id.jukebox_widget_play_pause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        assertEquals(PlayerController.STATE_PAUSED, player.getState());
    }

    /**
     * The host's part: what the service's media session publishes reaches the notification's
     * controller through the system's session service, which Robolectric leaves out.
     */
    private void publish(int state, String title) throws Exception {
        Object notification = field(JukeboxService.class, service, "notification");
        MediaControllerCompat controller = (MediaControllerCompat) field(BaseMediaReceiver.class, notification, "mediaController");
        ShadowMediaController shadow = shadowOf((MediaController) controller.getMediaController());
        MediaMetadata metadata = (MediaMetadata) new MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .build().getMediaMetadata();
        shadow.setMetadata(metadata);
        shadow.executeOnMetadataChanged(metadata);
        PlaybackStateCompat published = ((MediaSessionCallback.PlaybackController) field(JukeboxService.class, service, "session")).getPlaybackState();
        shadow.executeOnPlaybackStateChanged((PlaybackState) new PlaybackStateCompat.Builder(published).setState(state, 0, 1f).build().getPlaybackState());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void theNotificationShowsWhatPlaysAndItsButtonStopsThePlayer() throws Exception {
        player.play(PlayRequestFactory.create("42", PlayableItem.ContextType.ALBUM, "Blue Album", true, false));
        // The app's bind of the player service is no start that the test hands on.
        shadowOf(app).clearStartedServices();
        service.onStartCommand(new Intent(JukeboxService.ACTION_UPDATE_WIDGET), 0, 1);
        publish(player.getState(), "Blue Album");
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("Blue Album", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The player's session offers stop, which takes the place of pause while it plays.
        assertEquals("Stop", shown.actions[1].title.toString());

        shown.actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        assertEquals(PlayerController.STATE_STOPPED, player.getState());
        publish(player.getState(), "Blue Album");
        shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(412);
        assertEquals("Play", shown.actions[1].title.toString());
    }

    /** The host's part: the system's session service takes what the session publishes. */
    private List<MediaMetadata> keepPublishedMetadata() throws Exception {
        return keepPublished(service, "setMetadata");
    }

    /** What the service's session publishes by the call of this name (its first argument), as the system's session service takes it. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> keepPublished(JukeboxService service, String call) throws Exception {
        final List<T> published = new ArrayList<>();
        Object session = service.mediaSession.getMediaSession();
        Field binder = MediaSession.class.getDeclaredField("mBinder");
        binder.setAccessible(true);
        final Object hostBinder = binder.get(session);
        Class<?> type = Class.forName("android.media.session.ISession");
        binder.set(session, Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (call.equals(method.getName())) {
                published.add((T) args[0]);
            }
            return method.invoke(hostBinder, args);
        }));
        return published;
    }

    /** The service that the host created for the app's bind of the player service, behind the messenger that it handed the queue. */
    public static JukeboxService boundService(QueueManager queue) throws Exception {
        Object messenger = field(Messenger.class, queue.service, "mTarget");
        return (JukeboxService) ((WeakReference<?>) field(WeakHandler.class, field(messenger.getClass(), messenger, "this$0"), "target")).get();
    }

    @Test
    public void theSessionShowsTheTrackThatPlaysWithItsCover() throws Exception {
        List<MediaMetadata> published = keepPublishedMetadata();
        Track track = new Track("31");
        track.title = "Salt and Static";
        player.load(Arrays.asList(track), track, new PlayOptions(), null);
        service.onStartCommand(new Intent(JukeboxService.ACTION_UPDATE_WIDGET), 0, 1);
        idleUntil(() -> !published.isEmpty());
        assertEquals("Salt and Static", published.get(0).getString(MediaMetadata.METADATA_KEY_TITLE));
        // No image host runs: the cover is the placeholder of a missing one.
        assertNotNull(published.get(0).getBitmap(MediaMetadata.METADATA_KEY_ART));
    }

    @Test
    public void theTrackThatPlaysIsLoggedAndTheUserKeepsTheRightsHeHad() throws Exception {
        ApiServer server = ApiServer.start();
        try {
            AppLogin.logIn(server, "1234", "RADIO");
            // The licence that answers the log grants nothing now, and it is not read (no key).
            server.table("users").get("1234").remove("permissions");
            Track track = new Track("31");
            player.load(Arrays.asList(track), track, new PlayOptions(), null);
            service.onStartCommand(new Intent(JukeboxService.ACTION_UPDATE_WIDGET), 0, 1);
            // The log reaches the server, then its answer comes back.
            for (int i = 0, sinceLogged = 0; i < 500 && sinceLogged < 50; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                sinceLogged += server.table("log").isEmpty() ? 0 : 1;
            }
            ObjectNode log = server.rows("log").iterator().next();
            assertEquals("stream", log.get("channel").asText());
            assertEquals(TrackUtils.getTrackKey(track), log.get("key").asText());
            assertTrue(LicenceManager.getInstance().hasPermission(LicencePermission.RADIO));
            // The log counts as sent: none waits to be sent again.
            File[] kept = new File(app.getFilesDir(), "stream_bl/u_1234").listFiles();
            assertTrue(kept == null || kept.length == 0);
        } finally {
            ApiServer.stop();
        }
    }

    /** While the flow plays from the play shortcut, the player service that the app bound follows the queue's track. */
    @Test
    @Config(application = StreamPlaybackTest.MountedApp.class)
    public void whileTheQueuePlaysTheNotificationShowsItsTrackAndItsStreamLogIsPosted() throws Exception {
        try {
            QueueManager queue = StreamPlaybackTest.playFlow(true, "Tin Roof Waltz", "Salt and Static", "Lantern Row");
            // The queue has handed its first track to the jukebox's player.
            await(() -> queue.currentEntry != null && queue.player.isReady() && !queue.player.isPaused());
            this.service = boundService(queue);
            List<MediaMetadata> published = keepPublishedMetadata();
            player.skipToNext();
            await(() -> !published.isEmpty() && "Salt and Static".equals(published.get(published.size() - 1).getString(MediaMetadata.METADATA_KEY_TITLE))
                    && ApiServer.get().rows("log").stream().anyMatch(log -> "stream".equals(log.path("channel").asText())
                    && TrackUtils.getTrackKey(queue.currentEntry).equals(log.path("key").asText())));
            assertEquals("Salt and Static", queue.currentEntry.getTitle());

            publish(player.getState(), published.get(published.size() - 1).getString(MediaMetadata.METADATA_KEY_TITLE));
            Notification shown = shadowOf(service).getLastForegroundNotification();
            assertEquals("Salt and Static", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        } finally {
            ApiServer.stop();
        }
    }

    /** The tracks that the player loads: the service shows the queue's track as it moves on, and the queue's end stops the player. */
    @Test
    @Config(application = StreamPlaybackTest.MountedApp.class)
    public void aLoadedListsTrackFollowsTheQueueAndItsEndStopsThePlayer() throws Exception {
        try {
            QueueManager queue = StreamPlaybackTest.playFlow(true, "Tin Roof Waltz", "Salt and Static");
            await(() -> queue.currentEntry != null && queue.player.isReady() && !queue.player.isPaused());
            // The flow's tracks, the other way round.
            List<Track> tracks = new ArrayList<>();
            for (ObjectNode found : ApiServer.get().table("tracks").values()) {
                tracks.add(0, new Track(found.path("id").asText()));
                tracks.get(0).title = found.path("title").asText();
            }
            player.load(tracks, tracks.get(0), new PlayOptions(), null);
            ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
            int id = widgets.createWidget(JukeboxWidgetProvider.class, R.layout.jukebox_widget);
            for (String title : new String[] {"Salt and Static", "Tin Roof Waltz"}) {
                // Once the track plays (its position moves on with the clock), the widget shows it; played on from near its end, it ends.
                await(() -> {
                    int position = queue.player.getPosition();
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                    return title.equals(queue.currentEntry.getTitle()) && queue.player.getPosition() > position;
                });
                service.onStartCommand(new Intent(JukeboxService.ACTION_UPDATE_WIDGET), 0, 1);
                assertEquals(title, ((TextView) widgets.getViewFor(id).findViewById(R.id.jukebox_widget_title)).getText().toString());
                queue.seek(50000);
                ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
            }
            await(() -> player.getState() == PlayerController.STATE_STOPPED);
        } finally {
            ApiServer.stop();
        }
    }

    @Test
    public void noisyAudioPausesThePlayer() {
        player.play(PlayRequestFactory.create("42", PlayableItem.ContextType.ALBUM, null, true, false));
        // The app's bind of the player service is no start that the test hands on.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(JukeboxService.class.getName(), started.getComponent().getClassName());
        service.onStartCommand(started, 0, 1);
        assertEquals(PlayerController.STATE_PAUSED, player.getState());
    }

    @Test
    public void mediaButtonReceiverStartsNoServiceForOtherActions() {
        new JukeboxMediaButtonReceiver().onReceive(app, new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
