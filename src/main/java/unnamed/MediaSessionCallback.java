/*
 * Adapts media session callbacks and hardware media buttons to a PlaybackController held weakly,
 * and forwards requests the controller does not cover as local broadcasts. onMediaButtonEvent
 * turns key-down events into onPlay, onPause, onStop, skip, seek and wind calls, each gated by the
 * actions allowed in the controller's current PlaybackStateCompat. It also detects a double press
 * of a play or pause key from the time of the last press kept in lastEventTime. The other
 * callbacks either call the controller, doing nothing once it has been garbage collected, or
 * broadcast an Intent whose action names the request.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * Media Session Callback.
 */
public class MediaSessionCallback extends MediaSessionCompat.Callback {

    /** Logger tag.  */
    private static final String TAG = MediaSessionCallback.class.getSimpleName();

    /**
     * The timeout in ms for double click detections.
     */
    @VisibleForTesting
    static final long DOUBLE_PRESS_TIMEOUT_MS = TimeUnit.MILLISECONDS.toMillis(500L);


    /**
     * Weak, so this callback does not keep the controller alive; once it is collected, every
     * controller callback returns without action.
     */
    private final WeakReference<PlaybackController> listenerRef;
    @NonNull
    private final LocalBroadcastManager broadcastManager;

    /**
     * Time of a first play or pause press that is still waiting for a second one, or -1 when none
     * is pending.
     */
    private long lastEventTime = -1L;

    // ************************
    //
    // Constructors
    //
    // ************************

    public MediaSessionCallback(@NonNull PlaybackController playbackController,
            @NonNull LocalBroadcastManager localBroadcastManager) {
        super();
        this.listenerRef = new WeakReference<>(playbackController);
        this.broadcastManager = localBroadcastManager;
    }

    // ************************
    //
    // Callback methods
    //
    // ************************

    @Override
    public void onCustomAction(@NonNull final String action, @NonNull final Bundle extras) {


        // Rebroadcast locally, with the custom action as the Intent action and the session extras
        // under "extras".
        final Intent intent = new Intent(action);
        intent.putExtra("extras", extras);
        broadcastManager.sendBroadcast(intent);
    }


    @Override
    public boolean onMediaButtonEvent(@NonNull Intent mediaButtonEvent) {
        new StringBuilder("onMediaButtonEvent(").append(mediaButtonEvent).append(")");
        Logger2.debug();

        PlaybackController playbackController = listenerRef.get();
        // Without a controller the event is reported as not handled, so the system may pass it
        // elsewhere.
        if (playbackController == null) return false;

        boolean handled = false;
        boolean releaseDoublePressHandler = true;
        // Only play / pause keys take part in the double press detection.
        boolean checkDoublePress = false;

        if (!Intent.ACTION_MEDIA_BUTTON.equals(mediaButtonEvent.getAction())) {
            // Don't handle anything other then media button events.
            return false;
        }

        KeyEvent keyEvent = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (keyEvent == null) {
            Logger2.debug();
            return false;
        }

        // Only ACTION_DOWN is acted on, so a press and release counts once.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        PlaybackStateCompat state = playbackController.getPlaybackState();
        // With no playback state every action bit is 0; the keys below are then still reported as
        // handled but trigger nothing.
        long validActions = (state == null) ? 0 : state.getActions();

        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // Toggle rule: while playing, pause if allowed, else stop if allowed; otherwise
                // play if allowed. Either play bit or the combined play/pause bit is enough.
                boolean isPlaying = state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING;
                boolean canPlay = (validActions & (PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PLAY_PAUSE)) != 0;
                boolean canPause = (validActions & (PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY_PAUSE)) != 0;
                boolean canStop = (validActions & PlaybackStateCompat.ACTION_STOP) != 0;

                if (isPlaying) {
                    if (canPause) {
                        onPause();
                    } else if (canStop) {
                        onStop();
                    }
                } else {
                    if (canPlay) {
                        onPlay();
                    }
                }
                handled = true;
                releaseDoublePressHandler = false;
                checkDoublePress = true;
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                handled = true;
                if ((validActions & PlaybackStateCompat.ACTION_STOP) != 0) {
                    onStop();
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                handled = true;
                if ((validActions & PlaybackStateCompat.ACTION_FAST_FORWARD) != 0) {
                    onFastForward();
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                handled = true;
                if ((validActions & PlaybackStateCompat.ACTION_REWIND) != 0) {
                    onRewind();
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                handled = true;
                if ((validActions & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0) {
                    onSkipToNext();
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                handled = true;
                if ((validActions & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0) {
                    onSkipToPrevious();
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if ((validActions & PlaybackStateCompat.ACTION_PLAY) != 0) {
                    onPlay();
                }
                handled = true;
                releaseDoublePressHandler = false;
                checkDoublePress = true;
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                // Falls back to stop when pause is not allowed, the same rule used for the
                // play/pause key.
                if ((validActions & PlaybackStateCompat.ACTION_PAUSE) != 0) {
                    onPause();
                } else if ((validActions & PlaybackStateCompat.ACTION_STOP) != 0) {
                    onStop();
                }
                handled = true;
                releaseDoublePressHandler = false;
                checkDoublePress = true;
                break;
        }


        // Presses sent by a widget never take part in detection and clear any pending first press.
        if (checkDoublePress && !mediaButtonEvent.getBooleanExtra("is_triggered_by_widget", false)) {

            long current_time = SystemClock.elapsedRealtime();

            // Example: a press at 1000 ms stores 1000; a press at 1300 ms is 300 apart, under 500,
            // so it skips to the next track and clears the pending press. A press at 1600 ms
            // instead would be 600 apart and start a new pending press. The second press has
            // already gone through the toggle in the switch before this skip.
            if (lastEventTime >= 0 && current_time - lastEventTime < DOUBLE_PRESS_TIMEOUT_MS) {

                if ((validActions & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0) {
                    // second press within the timeout skips to the next track
                    onSkipToNext();
                }

                releaseDoublePressHandler = true;

            } else {
                lastEventTime = current_time;
                releaseDoublePressHandler = false;
            }
        } else {
            // Keys other than play, pause and play/pause end detection, so a later play press
            // always starts fresh.
            releaseDoublePressHandler = true;
        }


        // Clearing after a detected double press means a third quick press starts a new pair
        // instead of skipping again.
        if (releaseDoublePressHandler) {
            lastEventTime = -1L;
        }

        return handled;
    }


    @Override
    public void onPause() {
        Logger2.debug();
        final PlaybackController controller = listenerRef.get();
        if (controller == null) {
            return;
        }

        controller.pause();
    }

    @Override
    public void onPlay() {
        Logger2.debug();
        final PlaybackController controller = listenerRef.get();
        if (controller == null) {
            return;
        }

        // Play asks the controller to start playing rather than calling a dedicated play method.
        controller.setPlaying(true);
    }

    @Override
    public void onPlayFromMediaId(final String mediaId, final Bundle extras) {

        // No controller method covers playing by id, so the request goes out as a local broadcast
        // with "mediaId" and "extras".
        final Intent intent = new Intent("playFromMediaId");
        intent.putExtra("mediaId", mediaId);
        intent.putExtra("extras", extras);
        broadcastManager.sendBroadcast(intent);

    }

    @Override
    public void onPlayFromSearch(String query, Bundle extras) {

        final Intent intent = new Intent("playFromSearch");
        intent.putExtra("query", query);
        intent.putExtra("extras", extras);
        broadcastManager.sendBroadcast(intent);

    }


    @Override
    public void onSeekTo(final long position) {
        new StringBuilder("onSeekTo(").append(position).append(")");
        Logger2.debug();
        final PlaybackController controller = listenerRef.get();
        if (controller == null) {
            return;
        }

        // The position is passed on unchanged.
        controller.seek(position);
    }

    @Override
    public void onSkipToNext() {
        Logger2.debug();
        final PlaybackController controller = listenerRef.get();
        if (controller == null) {
            return;
        }

        controller.skipToNext();
    }

    @Override
    public void onSkipToPrevious() {
        Logger2.debug();
        final PlaybackController controller = listenerRef.get();
        if (controller == null) {
            return;
        }

        controller.skipToPrevious();
    }


    @Override
    public void onSkipToQueueItem(final long queueItemId) {

        // The queue item id is forwarded as a long under "queueItemId".
        final Intent intent = new Intent("skipToQueueItem");
        intent.putExtra("queueItemId", queueItemId);
        broadcastManager.sendBroadcast(intent);

    }


    public void onStop() {
        Logger2.debug();
        final PlaybackController controller = listenerRef.get();
        if (controller == null) {
            return;
        }

        controller.stop();
    }


    /**
     * The playback operations this callback drives; getPlaybackState may return null, which
     * disables every action bit test.
     */
    public interface PlaybackController {
        @Nullable
        PlaybackStateCompat getPlaybackState();

        void setPlaying(boolean playing);

        void skipToNext();

        void skipToPrevious();

        void pause();

        void stop();

        void seek(long position);
    }

}
