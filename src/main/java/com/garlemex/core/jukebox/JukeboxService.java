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
import android.os.Looper;
import android.os.Messenger;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.bumptech.glide.Glide;
import com.garlemex.core.jukebox.widget.JukeboxWidgetProvider;

import deezer.android.app.DZMidlet;

import unnamed.AppContainer;
import unnamed.AppWidgetPlayer;
import unnamed.AudioFocusHandler;
import unnamed.BrowserSession;
import unnamed.CoverModelLoader;
import unnamed.Constraint;
import unnamed.ContentItem;
import unnamed.CountdownTimer;
import unnamed.CoverRequest;
import unnamed.DownloadTrackManager;
import unnamed.GlideCoverProvider;
import unnamed.IntArrays;
import unnamed.JukeboxController;
import unnamed.JukeboxMessageHandler2;
import unnamed.LicenceManager;
import unnamed.LogScheduler;
import unnamed.MediaContext;
import unnamed.MediaNotificationController;
import unnamed.MediaSessionCallback;
import unnamed.MediaSessionUpdater;
import unnamed.MediaTime;
import unnamed.PendingLog;
import unnamed.PlaybackListener2;
import unnamed.PlaybackStateFactory;
import unnamed.PlayRequest;
import unnamed.PlayerController;
import unnamed.PlayerPolicyHelper;
import unnamed.QueueEntry;
import unnamed.QueueManager;
import unnamed.QueueTrackEntity;
import unnamed.Track;
import unnamed.TrackUtils;
import unnamed.VolatileFlag;
import unnamed.WidgetContracts;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
    public MediaSessionCompat mediaSession;
    private MediaNotificationController<MediaContext> notification;
    /** Puts the track that plays, with its cover, on the media session. */
    private MediaSessionUpdater sessionUpdater;
    /** The cover requests' thread: the cover provider is not asked on the main thread. */
    private HandlerThread coverThread;
    private Handler coverHandler;
    /** Posts the stream log of the track that plays while it plays. */
    private LogScheduler streamLogs;

    /* The jukebox's side of the app's player: the app binds the service and its messages
     * (JukeboxMessageHandler2) act on these. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Messenger messenger = new Messenger(new JukeboxMessageHandler2(Looper.getMainLooper(), this));
    /** The app's messengers that asked to hear from the player. */
    public final List<Messenger> clients = new CopyOnWriteArrayList<>();
    public MediaSessionCompat.Token mediaSessionToken;
    /** Fetches the streams of the tracks that play, from the addresses of the URL factory that the app hands over. */
    public DownloadTrackManager urlProvider;
    public QueueManager queueManager;
    /** The user's rights: the skips that his offer allows. */
    public PlayerPolicyHelper rightsManager;
    public JukeboxController player;
    public PlaybackListener2 playerListener;
    /** The playback state that the session shows (PlaybackStateCompat's). */
    public int playbackStatus;
    /** Whether the session resumes the player when a phone call ends. */
    public AudioFocusHandler phoneCallState;
    /** A blind test hides what plays: the session shows these instead. */
    public boolean blindTestEnabled;
    public String blindTestTrack;
    public String blindTestAlbum;
    public String blindTestArtist;
    public String blindTestCover;
    /** The fade between two tracks; a fade needs the player with three slots. */
    public MediaTime durationSetting;
    /** The sleep timer: playback fades out at its end. */
    public CountdownTimer countdown;
    public Runnable countdownRunnable;
    /** Builds the session's states, when the app gives one; the state interceptor is added to it. */
    public PlaybackStateFactory sessionConnector;
    public Constraint channelPolicy;
    /** Follows the connection: without one, the player keeps to the tracks on the device. */
    public ConnectivityMonitor connectivityMonitor;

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
        this.mediaSessionToken = this.mediaSession.getSessionToken();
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
        this.connectivityMonitor = new ConnectivityMonitor();
        this.connectivityMonitor.setEnabled(true);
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
        ContentItem track = player.getCurrentItem();
        PlayRequest request = player.getPlayRequest();
        if (track != null) {
            metadata.putString(MediaMetadataCompat.METADATA_KEY_TITLE, this.blindTestEnabled ? this.blindTestTrack : track.getTitle())
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, this.blindTestEnabled ? this.blindTestArtist : track.getArtist());
        } else if (request != null) {
            metadata.putString(MediaMetadataCompat.METADATA_KEY_TITLE, request.getName());
        }
        PlaybackStateCompat state = this.session.getPlaybackState();
        this.widgetPlayer.getUpdateListener().onUpdate(state, metadata.build(), widgetIds);
        // The session shows the same (a track with its cover); the notification, once attached,
        // follows its changes.
        this.mediaSession.setPlaybackState(state);
        this.mediaSession.setQueue(this.session.updateQueue());
        if (track != null) {
            final QueueTrackEntity entry = new QueueTrackEntity(track);
            this.sessionUpdater.trackChanged = !entry.equals(this.sessionUpdater.currentTrack);
            this.sessionUpdater.currentTrack = entry;
            this.sessionUpdater.durationMs = track instanceof Track ? ((Track) track).getDuration() * 1000L : entry.getDurationMs();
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
        this.streamLogs.setActiveKey(track != null && player.isPlaying() ? TrackUtils.getTrackKey(track) : null);
    }

    /** Publishes the player's state again: the widgets, the session and the notification show it. */
    public final void refreshPlaybackState(int status) {
        this.playbackStatus = status;
        updateWidgets();
    }

    public final void updatePlaybackState(int status, QueueEntry entry) {
        refreshPlaybackState(status);
    }

    /** Shows the entry on the session and the widgets (the blind test's texts while one runs). */
    public final void updateMetadata(QueueEntry entry, Object cover, Object palette, boolean notify) {
        if (notify) {
            updateWidgets();
        }
    }

    /** Tells the app's clients of the player's state for the entry. */
    public final void notifyState(int state, QueueEntry entry) {
        refreshPlaybackState(state);
    }

    /** The session reports the error. */
    public final void reportError(String error) {
        this.mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_ERROR, 0, 0).setErrorMessage(error).build());
    }

    /** The user's rights refused the skip: the session says so. */
    public final void onSkipDenied(int permission) {
        reportError(getString(R.string.jukebox_skip_denied));
    }

    /** Keeps the position of the entry that plays, to start it there again. */
    public final void saveBookmark() {
        QueueEntry entry = this.queueManager.currentEntry;
        if (entry != null) {
            getSharedPreferences("jukebox", MODE_PRIVATE).edit().putInt("bookmark_" + entry.getId(), this.player.getPosition()).apply();
        }
    }

    /** A fade between the tracks needs the player that plays two at once. */
    public final boolean needsDurationPlayer(Context context) {
        return this.durationSetting != null && this.durationSetting.getValue() > 0;
    }

    public final void releasePlayer() {
        this.player.release();
    }

    public final CountdownTimer getCountdownTimer() {
        if (this.countdown == null) {
            this.countdown = new CountdownTimer();
        }
        return this.countdown;
    }

    /** The sleep timer stops before its end. */
    public final void cancelCountdown() {
        this.handler.removeCallbacks(this.countdownRunnable);
        if (this.countdown != null) {
            this.countdown.reset();
            this.countdown = null;
        }
        refreshPlaybackState(this.playbackStatus);
    }

    /** Offline, only the tracks kept on the device play. */
    public final void setOffline(boolean offline) {
        AppContainer.getConnectionMonitor(this).offlineMode = offline;
    }

    /** Keeps the service running while the app plays, also once the app unbinds it. */
    public final void start() {
        startService(new Intent(this, JukeboxService.class));
    }

    /** Sets the player offline while the connection is lost, as long as it is enabled. */
    public final class ConnectivityMonitor {
        private Disposable subscription;

        public final void setEnabled(boolean enabled) {
            if (this.subscription != null) {
                this.subscription.dispose();
                this.subscription = null;
            }
            if (enabled) {
                this.subscription = AppContainer.getConnectionMonitor(JukeboxService.this).stateChanges
                        .subscribe(monitor -> setOffline(monitor.isDisconnected()));
            }
        }
    }

    @Override
    public void onDestroy() {
        this.connectivityMonitor.setEnabled(false);
        this.notification.release();
        this.coverThread.quit();
        this.streamLogs.setActiveKey(null);
        this.mediaSession.release();
        super.onDestroy();
    }

    /**
     * The app binds the service to hand it its messages: from then on the service acts on the
     * app's player (its queue and the jukebox's player that plays it, whose stream fetcher the app's
     * URL factory is given to).
     */
    @Override
    public IBinder onBind(Intent intent) {
        this.queueManager = PlayerController.getInstance().getQueueManager();
        this.urlProvider = PlayerController.getInstance().downloads;
        this.player = this.queueManager.player;
        this.playerListener = this.queueManager;
        this.rightsManager = this.queueManager.policy;
        this.queueManager.service = this.messenger;
        this.phoneCallState = new AudioFocusHandler(this, new AudioFocusHandler.AudioFocusCallback() {
            @Override
            public void onPause() {
                JukeboxService.this.session.pause();
            }

            @Override
            public void onResume() {
                JukeboxService.this.session.setPlaying(true);
            }

            @Override
            public void onDuck() {
                JukeboxService.this.player.setVolume(0.2f);
            }

            @Override
            public void onUnduck() {
                JukeboxService.this.player.setVolume(1f);
            }

            @Override
            public void onTransientPause() {
                onPause();
            }

            @Override
            public void onTransientResume() {
                onResume();
            }
        });
        return this.messenger.getBinder();
    }
}
