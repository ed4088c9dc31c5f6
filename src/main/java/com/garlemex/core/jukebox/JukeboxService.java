package com.garlemex.core.jukebox;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.bumptech.glide.Glide;
import com.garlemex.core.jukebox.widget.JukeboxWidgetProvider;

import deezer.android.app.DZMidlet;

import unnamed.AppWidgetPlayer;
import unnamed.BrowserSession;
import unnamed.CoverModelLoader;
import unnamed.CoverRequest;
import unnamed.GlideCoverProvider;
import unnamed.IntArrays;
import unnamed.LicenceManager;
import unnamed.LogScheduler;
import unnamed.MediaContext;
import unnamed.MediaNotificationController;
import unnamed.MediaSessionCallback;
import unnamed.MediaSessionUpdater;
import unnamed.PendingLog;
import unnamed.PlayRequest;
import unnamed.PlayerController;
import unnamed.QueueTrackEntity;
import unnamed.Track;
import unnamed.VolatileFlag;
import unnamed.WidgetContracts;

/**
 * The player service: the media buttons (from the media button receiver) go to the app's player
 * through it, playback pauses when the sound would go to the loudspeaker (the noisy audio
 * receiver), and it draws the jukebox home widgets with the player's state. Its media session shows
 * what plays and its state, with the track's cover (read off the main thread), and the notification
 * follows the session (the service stays in the foreground while the player plays).
 */
public class JukeboxService extends Service {
    public static final String TAG = JukeboxService.class.getSimpleName();
    static final String ACTION_UPDATE_WIDGET = "com.garlemex.jukebox.action.UPDATE_WIDGET_ACTION";

    private BrowserSession session;
    /** One for the service's life, so that it sees a second press of play/pause. */
    private MediaSessionCallback mediaButtonHandler;
    private WidgetContracts.WidgetPlayerView<MediaContext> widgetPlayer;
    private MediaSessionCompat mediaSession;
    private MediaNotificationController<MediaContext> notification;
    /** Puts the track that plays, with its cover, on the media session. */
    private MediaSessionUpdater sessionUpdater;
    /** The cover requests' thread: the cover provider is not asked on the main thread. */
    private HandlerThread coverThread;
    private Handler coverHandler;
    /** Posts the stream log of the track that plays while it plays. */
    private LogScheduler streamLogs;

    /** The intent that hands the received one (its action and extras) to this service. */
    public static Intent buildServiceIntent(Context context, Intent intent) {
        return new Intent(intent).setClass(context, JukeboxService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.session = new BrowserSession();
        this.mediaButtonHandler = new MediaSessionCallback(this.session, LocalBroadcastManager.getInstance(this));
        this.mediaSession = new MediaSessionCompat(this, TAG);
        this.mediaSession.setCallback(this.mediaButtonHandler);
        this.mediaSession.setActive(true);
        this.coverThread = new HandlerThread("covers");
        this.coverThread.start();
        this.coverHandler = new Handler(this.coverThread.getLooper());
        this.sessionUpdater = new MediaSessionUpdater(this, new GlideCoverProvider.Builder(this,
                new CoverRequest(Glide.with(this), new CoverModelLoader(this, "-000000-80-0-0.jpg", 1))).build(),
                this.mediaSession, new Handler(), new VolatileFlag());
        MediaContext mediaContext = new MediaContext(this) {
            @Override
            public MediaSessionCompat.Token getSessionToken() {
                return JukeboxService.this.mediaSession.getSessionToken();
            }

            @Override
            public Service getService() {
                return JukeboxService.this;
            }
        };
        this.notification = new MediaNotificationController<MediaContext>(new JukeboxNotificationProvider(this));
        this.notification.inject(mediaContext);
        AppWidgetPlayer.Builder<MediaContext> builder = new AppWidgetPlayer.Builder<MediaContext>(mediaContext,
                AppWidgetManager.getInstance(this), new ComponentName(this, JukeboxWidgetProvider.class));
        builder.layoutId = R.layout.jukebox_widget;
        builder.playPauseButtonId = R.id.jukebox_widget_play_pause;
        builder.nextButtonId = R.id.jukebox_widget_next;
        builder.prevButtonId = R.id.jukebox_widget_previous;
        builder.titleTextId = R.id.jukebox_widget_title;
        builder.albumTextId = R.id.jukebox_widget_album;
        builder.artistTextId = R.id.jukebox_widget_artist;
        builder.statusTextId = R.id.jukebox_widget_app_name;
        builder.coverViewId = R.id.jukebox_widget_cover;
        builder.extraViewId = R.id.jukebox_widget_track;
        builder.playDrawableId = R.drawable.jukebox_widget_play;
        builder.pauseDrawableId = R.drawable.jukebox_widget_pause;
        builder.coverDrawableId = R.drawable.jukebox_widget_cover;
        this.widgetPlayer = builder.build();
        this.streamLogs = new LogScheduler(new Handler(), new LogScheduler.Poster() {
            @Override
            public void post(PendingLog log, Context context) {
                DZMidlet.instance.getAppComponent().getStreamLogSender().addLog(log, LicenceManager.getUserId());
            }
        }, new LogScheduler.BatchSizeSource() {
            @Override
            public int getBatchSize() {
                return 4096;
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
                this.mediaButtonHandler.onMediaButtonEvent(intent);
                updateWidgets();
            } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                // The sound would go to the loudspeaker: playback pauses.
                this.session.pause();
                updateWidgets();
            } else if (ACTION_UPDATE_WIDGET.equals(intent.getAction())) {
                updateWidgets();
            }
        }
        return START_NOT_STICKY;
    }

    /** Draws the placed widgets with the player's state and what it plays. */
    private void updateWidgets() {
        Integer[] widgetIds = IntArrays.box(this.widgetPlayer.getAppWidgetManager().getAppWidgetIds(this.widgetPlayer.getComponentName()));
        PlayerController player = PlayerController.getInstance();
        MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder();
        Track track = player.getCurrentItem();
        PlayRequest request = player.getPlayRequest();
        if (track != null) {
            metadata.putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.getTitle())
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, track.getArtist());
        } else if (request != null) {
            metadata.putString(MediaMetadataCompat.METADATA_KEY_TITLE, request.getName());
        }
        PlaybackStateCompat state = this.session.getPlaybackState();
        this.widgetPlayer.getUpdateListener().onUpdate(state, metadata.build(), widgetIds);
        // The session shows the same (a track with its cover); the notification, once attached,
        // follows its changes.
        this.mediaSession.setPlaybackState(state);
        if (track != null) {
            final QueueTrackEntity entry = new QueueTrackEntity(track);
            this.sessionUpdater.trackChanged = !entry.equals(this.sessionUpdater.currentTrack);
            this.sessionUpdater.currentTrack = entry;
            this.sessionUpdater.durationMs = track.getDuration() * 1000L;
            this.coverHandler.post(new Runnable() {
                @Override
                public void run() {
                    JukeboxService.this.sessionUpdater.updateMediaSessionMetadata2(entry, null, null, null);
                }
            });
        } else {
            this.mediaSession.setMetadata(metadata.build());
        }
        this.notification.registerReceiver();
        this.streamLogs.setActiveKey(track != null && player.isPlaying() ? track.getKey() : null);
    }

    @Override
    public void onDestroy() {
        this.notification.release();
        this.coverThread.quit();
        this.streamLogs.setActiveKey(null);
        this.mediaSession.release();
        super.onDestroy();
    }

    /** Started, never bound. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
