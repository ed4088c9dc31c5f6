/*
 * Shows and updates the media-session notification and moves the hosting Service in and out of the
 * foreground. registerReceiver() posts a first notification from the known state and metadata,
 * then calls suspend(). Only after that does onPlaybackUpdated() rebuild the notification on a
 * main-looper handler for each change. It keeps the service in the foreground during active states
 * and otherwise queues stopRunnable to leave the foreground after stopDelay. setForeground(false),
 * release() and the stop-foreground broadcast tear this down.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

public final class MediaNotificationController<AContext extends MediaContext>
        extends BaseMediaReceiver<AContext, NotificationContract.NotificationProvider<AContext>>
        implements NotificationContract.ForegroundListener<AContext> {
    /**
     * How long a non-active playback state lasts before stopRunnable takes the service out of the
     * foreground.
     */
    public static final MediaTime stopDelay;
    static final String TAG2;
    /**
     * notify, startForeground and cancel all use this one ID, so each new notification replaces
     * the previous one in the same slot.
     */
    private static final int NOTIFICATION_ID = 412;

    static {
        stopDelay = MediaTime.of(5L, TimeUnit.SECONDS);
        TAG2 = MediaNotificationController.class.getSimpleName();
    }

    @NonNull
    private final NotificationManagerCompat notificationManager;
    private final PendingIntent pauseIntent;
    private final PendingIntent stopIntent;
    private final PendingIntent playIntent;
    private final PendingIntent previousIntent;
    private final PendingIntent nextIntent;
    private final PendingIntent cancelIntent;
    private boolean isForeground;
    @DrawableRes
    private final int smallIconId;
    @DrawableRes
    private final int pauseIconId;
    @DrawableRes
    private final int stopIconId;
    @DrawableRes
    private final int nextIconId;
    @DrawableRes
    private final int previousIconId;
    @DrawableRes
    private final int playIconId;
    /**
     * Bound to the main looper, so notification updates and the stop timer run there whatever
     * thread delivers playback callbacks.
     */
    final Handler handler;

    public MediaNotificationController(@NonNull NotificationContract.NotificationProvider<AContext> data) {
        super(data);
        this.isForeground = false;
        this.handler = new Handler(Looper.getMainLooper());
        this.notificationManager = data.getNotificationManager();
        this.pauseIntent = data.getPauseIntent();
        this.stopIntent = data.getStopIntent();
        this.playIntent = data.getPlayIntent();
        this.previousIntent = data.getPreviousIntent();
        this.nextIntent = data.getNextIntent();
        this.cancelIntent = data.getStopForegroundIntent();
        this.smallIconId = data.getStopForegroundIcon();
        this.pauseIconId = data.getPlayIcon();
        this.stopIconId = data.getStopIcon();
        this.nextIconId = data.getPreviousIcon();
        this.previousIconId = data.getNextIcon();
        this.playIconId = data.getPauseIcon();
        // Clears any notifications already showing before the first one is posted; a failure is
        // logged and construction continues.
        try {
            this.notificationManager.cancelAll();
        }
        catch (Exception exception) {
            Logger2.logException(exception);
        }
    }

    private void postNotification(@NonNull Notification notification) {
        this.notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * The isForeground guard stops startForeground from being repeated on every update. The flag
     * is set only after the call returns, so if it throws the flag stays false and the next active
     * update retries.
     */
    private void switchToForeground(@NonNull Service service, @NonNull Notification notification) {
        if (!this.isForeground) {
            try {
                new StringBuilder("switchToForeground : notification = [").append(notification).append("]");
                Logger2.debug();
                service.startForeground(NOTIFICATION_ID, notification);
                this.isForeground = true;
            }
            catch (Exception exception) {
                Logger2.error();
            }
        }
    }

    /**
     * Works only while not suspended. It returns without suspending when there is no context, no
     * session token, or updateToken rejects the token. Otherwise it ends with suspend(), whether
     * or not a notification was shown, and that is what lets onPlaybackUpdated start handling
     * changes.
     */
    @Override
    public final void registerReceiver() {
        if (!this.isSuspended()) {
            MediaContext mediaContext = this.getContext();
            if (mediaContext == null) {
                return;
            }
            MediaSessionCompat.Token token = mediaContext.getSessionToken();
            if (token == null) {
                return;
            }
            Logger2.debug();
            this.buildIntentFilter();
            if (!this.updateToken(token)) {
                return;
            }
            new StringBuilder("startNotification before verification was called with state: [ ").append(this.playbackState).append(" ] and metadata + [ ").append(this.metadata).append(" ]");
            Logger2.debug();
            // If either state or metadata is still unknown, nothing is shown yet and the first
            // notification waits for onPlaybackUpdated.
            if (this.playbackState != null && this.metadata != null) {
                new StringBuilder("startNotification after verification was called with state: [ ").append(this.playbackState).append(" ] and metadata + [ ").append(this.metadata).append(" ]");
                Logger2.debug();
                Notification notification = this.createNotification2(this.playbackState, this.metadata, false);
                if (notification != null) {
                    // Cleared so that switchToForeground really calls startForeground even if an
                    // earlier run left the flag set. Without a service the notification is only
                    // posted.
                    this.isForeground = false;
                    Service service = mediaContext.getService();
                    if (service != null) {
                        this.switchToForeground(service, notification);
                    } else {
                        this.postNotification(notification);
                    }
                }
            }
            this.suspend();
        }
    }

    /**
     * Ignores updates that lack either value and any update before registerReceiver has suspended
     * this receiver. It first drops all queued handler work, so only the latest state gets
     * rendered.
     */
    @Override
    protected final void onPlaybackUpdated(@Nullable final PlaybackStateCompat playbackStateCompat, @Nullable final MediaMetadataCompat mediaMetadataCompat) {
        if (playbackStateCompat == null || mediaMetadataCompat == null) {
            return;
        }
        if (!this.isSuspended()) {
            return;
        }
        this.handler.removeCallbacksAndMessages(null);
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                // Failures are logged rather than thrown on the main thread.
                try {
                    MediaContext mediaContext = getContext();
                    if (mediaContext == null) {
                        return;
                    }
                    // Cancels a stop timer left from an earlier state, so only the state handled
                    // now decides whether a new one is queued.
                    handler.removeCallbacks(stopRunnable);
                    int serviceState = playbackStateCompat.getState();
                    new StringBuilder("shouldRunOnForeground : state = [").append(serviceState).append("]");
                    Logger2.debug();
                    // playing, seeking, buffering, connecting and skipping states keep the service in the foreground
                    boolean foreground = false;
                    switch (serviceState) {
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 11: {
                            foreground = true;
                            break;
                        }
                    }
                    // Example: state 2 is not in the list, so stopRunnable is queued; the service
                    // then leaves the foreground after stopDelay unless an active state arrives
                    // first and cancels it.
                    if (!foreground) {
                        handler.postDelayed(stopRunnable, stopDelay.getValue());
                    }
                    Notification notification = createNotification2(playbackStateCompat, mediaMetadataCompat, foreground);
                    if (notification == null) {
                        return;
                    }
                    // Posted before any foreground switch, so the notification updates even when
                    // the service is absent or already in the foreground.
                    postNotification(notification);
                    Service service = mediaContext.getService();
                    if (service == null || !foreground) {
                        return;
                    }
                    switchToForeground(service, notification);
                }
                catch (Exception e) {
                    Logger2.error();
                }
            }
        });
    }

    /**
     * Passes true, so the service leaves the foreground but the notification stays visible and the
     * receiver stays registered.
     */
    Runnable stopRunnable = new Runnable() {
        @Override
        public final void run() {
            setForeground(true);
        }
    };

    /**
     * With false while suspended, it clears queued handler work, resumes and unregisters the
     * receiver, and cancels the notification directly when there is no service. In every case a
     * present service then leaves the foreground.
     */
    @Override
    public final void setForeground(boolean shouldStopNotification) {
        new StringBuilder("stopNotification : silent = [").append(shouldStopNotification).append("]");
        Logger2.debug();
        MediaContext mediaContext = this.getContext();
        if (mediaContext == null) {
            return;
        }
        Service service = mediaContext.getService();
        if (!shouldStopNotification && this.isSuspended()) {
            this.handler.removeCallbacksAndMessages(null);
            this.resume();
            this.unregisterReceiver();
            if (service == null) {
                this.notificationManager.cancel(NOTIFICATION_ID);
                return;
            }
        }
        if (service == null) {
            return;
        }
        // The argument is inverted for stopForeground: false removes the notification, true (from
        // stopRunnable) leaves it on screen.
        boolean removeNotification = !shouldStopNotification;
        new StringBuilder("removeFromForeground() called with: service = [").append(service).append("], removeNotification = [").append(removeNotification).append("]");
        Logger2.trace();
        service.stopForeground(removeNotification);
        this.isForeground = false;
    }

    /**
     * Full teardown, notification removal included, before the base class releases its own state.
     */
    @Override
    public final void release() {
        this.setForeground(false);
        super.release();
    }

    /**
     * Handles only the stop-foreground action: it leaves the foreground and removes the
     * notification, then pauses playback if a controller is attached. Any other action does
     * nothing.
     */
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "com.garlemex.jukebox.stop_foreground": {
                Logger2.debug();
                this.setForeground(false);
                if (this.controller == null) {
                    break;
                }
                this.controller.pause();
                break;
            }
        }
    }

    /**
     * Builds the MediaStyle notification from the state's allowed actions and the metadata. It
     * returns null, and callers then post nothing, when there is no context or the cover bitmap is
     * recycled. isPlaying only controls whether the notification is ongoing.
     */
    @Nullable
    protected final Notification createNotification2(@NonNull PlaybackStateCompat playbackStateCompat, @NonNull MediaMetadataCompat mediaMetadataCompat, boolean isPlaying) {
        String artist = mediaMetadataCompat.getString("android.media.metadata.ARTIST");
        String album = mediaMetadataCompat.getString("android.media.metadata.ALBUM");
        String subTitle = mediaMetadataCompat.getString("android.media.metadata.DISPLAY_SUBTITLE");
        new StringBuilder("createNotification() called with: playbackState = [").append(playbackStateCompat).append("], artistName = ").append(artist).append(", albumName = ").append(album).append(", subTitle = ").append(subTitle);
        Logger2.trace();
        MediaContext mediaContext = this.getContext();
        if (mediaContext == null) {
            Logger2.warn();
            return null;
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mediaContext.getBaseContext());
        // position of the play/pause action among the added actions
        int actionCount = 0;
        // A button is added only when its icon ID is non-zero and the action mask has the matching
        // bit, 16 here and 32 for Next.
        if (previousIconId != 0 && (playbackStateCompat.getActions() & 16L) != 0L) {
            notificationBuilder.addAction(this.previousIconId, "Previous", this.previousIntent);
            actionCount = 1;
        }
        String actionText;
        int actionIcon;
        PendingIntent stateTogglePendingIntent;
        // In state 3 the toggle is Stop if the action mask has bit 1, otherwise Pause; every other
        // state gets Play.
        if (playbackStateCompat.getState() == 3) {
            boolean willStopPlayback = (playbackStateCompat.getActions() & 1L) != 0L;
            if (willStopPlayback) {
                actionText = "Stop";
                actionIcon = this.stopIconId;
                stateTogglePendingIntent = this.stopIntent;
            }
            else {
                actionText = "Pause";
                actionIcon = this.pauseIconId;
                stateTogglePendingIntent = this.pauseIntent;
            }
        }
        else {
            actionText = "Play";
            actionIcon = playIconId;
            stateTogglePendingIntent = playIntent;
        }
        if (actionIcon != 0) {
            notificationBuilder.addAction(new NotificationCompat.Action(actionIcon, actionText, stateTogglePendingIntent));
        }
        // Compact-view indices point at play/pause and, if present, Next. Example: Previous,
        // play/pause and Next give {1, 2}; without Previous they give {0, 1}; without Next,
        // {actionCount} alone.
        int[] actionsInCompactView;
        if (nextIconId != 0 && (playbackStateCompat.getActions() & 32L) != 0L) {
            notificationBuilder.addAction(nextIconId, "Next", nextIntent);
            actionsInCompactView = new int[]{actionCount, actionCount + 1};
        } else {
            actionsInCompactView = new int[]{actionCount};
        }
        long timestamp = 0L;
        // On API 19 and below the timestamp stays 0; setShowWhen(false) hides it either way.
        if (Build.VERSION.SDK_INT > 19) {
            timestamp = System.currentTimeMillis();
        }
        MediaDescriptionCompat mediaDescriptionCompat = mediaMetadataCompat.getDescription();
        Bitmap iconBitmap = mediaDescriptionCompat.getIconBitmap();
        // cancelIntent fires from both the MediaStyle cancel button and a swipe-away. The
        // inherited session token ties the notification to the media session.
        notificationBuilder
                .setStyle(new NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(actionsInCompactView)
                        .setShowCancelButton(true)
                        .setCancelButtonIntent(cancelIntent)
                        .setMediaSession(token))
                .setDeleteIntent(cancelIntent)
                .setOngoing(isPlaying)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(PendingIntent.getActivity(mediaContext.getApplicationContext(), 0, LaunchIntents.create(), PendingIntent.FLAG_UPDATE_CURRENT))
                .setWhen(timestamp).setShowWhen(false)
                .setContentTitle(mediaDescriptionCompat.getTitle());
        if (smallIconId != 0) {
            notificationBuilder.setSmallIcon(this.smallIconId);
        }
        // When both are present, the artist call comes second and replaces the album as content
        // text.
        if (!TextUtils.isEmpty(album)) {
            notificationBuilder.setContentText(album);
        }
        if (!TextUtils.isEmpty(artist)) {
            notificationBuilder.setContentText(artist);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            notificationBuilder.setSubText(subTitle);
        } else {
            notificationBuilder.setSubText(null);
        }
        // A recycled bitmap cannot be drawn, so the whole notification is skipped rather than
        // built with it.
        if (iconBitmap != null) {
            if (iconBitmap.isRecycled()) {
                return null;
            }
            notificationBuilder.setLargeIcon(iconBitmap);
        }
        return notificationBuilder.build();
    }
}
