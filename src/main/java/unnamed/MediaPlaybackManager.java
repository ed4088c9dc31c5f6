/*
 * Routes playback commands between an inner QueueController and an outer listener, and gives a
 * PlaybackQueueManager playlist priority over the controller's own next track. Stop, seek,
 * autoplay and skip-to-previous go out to the listener, while state queries and most navigation go
 * to the controller. playTrack records the item it starts and its options, and trySetPlaying and
 * setPaused later consult that item to refuse skipping or pausing a skip-blocked item. The
 * controller receives this instance at construction.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

public class MediaPlaybackManager implements PlayerControl, PlaybackController2 {
    private static final String TAG = MediaPlaybackManager.class.getSimpleName();

    @NonNull
    private final PlayerControl mPlaybackController;
    @NonNull
    private final PlaybackController2 mListener;

    @NonNull
    public final PlaybackQueueManager mPlaylist;

    /**
     * Set only when playTrack actually plays an item; trySetPlaying, setPaused and getCurrentTrack
     * read it, and it stays null until the first play.
     */
    public QueueEntry mCurrentItem;
    public PlayOptions mTransition;

    /**
     * The item started by the previous playTrack call, handed to the listener as the current item
     * instead of the caller's current argument.
     */
    private QueueEntry mLastItem;

    public MediaPlaybackManager(@NonNull Context context, @NonNull PlaybackQueue2 queue, @NonNull PlaybackController2 listener, @NonNull Analytics analytics, @NonNull PlaybackListener callback, @NonNull QueueObserver observer) {
        mPlaybackController = new QueueController(context, this, analytics, queue, observer);
        mPlaylist = new PlaybackQueueManager(this, callback);
        mListener = listener;
    }

    @Override
    public final void stopPlayback() {
        mListener.stopPlayback();
    }

    @Override
    public final void notifyError(int segueIndex, boolean useBuffer, String errorMessage) {
        mPlaybackController.notifyError(segueIndex, useBuffer, errorMessage);
    }

    @Override
    public final void seekTo(@NonNull Pair<Long, Integer> offset) {
        mListener.seekTo(offset);
    }

    @Override
    public final void playTrack(@Nullable QueueEntry current, @NonNull QueueEntry newItem, @Nullable QueueEntry next, @NonNull PlayOptions options, @NonNull PlaybackOptions playbackOptions) {
        // Plays only when shuffle is on or the playlist is empty; otherwise the controller is
        // stopped and the playlist advances, leaving mCurrentItem and mTransition unchanged.
        if (playbackOptions.shuffle || mPlaylist.isEmpty()) {
            QueueEntry nextTrack;
            // For a skip-blocked item the next track comes from the controller when the playlist
            // is empty, else from the playlist's peek even when that peek is null.
            if (newItem.isSkipBlocked()) {
                nextTrack = mPlaylist.isEmpty() ? mPlaybackController.getNextTrack() : mPlaylist.peekAvailableTrack();
            } else if (!mPlaylist.isEmpty()) {
                // The playlist's available track wins; the caller's next track is used only when
                // the peek returns null.
                QueueEntry queued = mPlaylist.peekAvailableTrack();
                nextTrack = queued == null ? next : queued;
            } else {
                nextTrack = next;
            }

            // mLastItem is updated only after the listener call, so the listener sees the item
            // from the preceding play, which is null on the first play.
            mListener.playTrack(mLastItem, newItem, nextTrack, options, playbackOptions);
            mLastItem = newItem;
        } else {
            mPlaybackController.stop();
            mPlaylist.goToNext();
            return;
        }
        mCurrentItem = newItem;
        mTransition = options;
    }

    @Override
    public final void setAutoPlay(boolean playNow) {
        mListener.setAutoPlay(playNow);
    }

    @Override
    public final void updateState(boolean startPlayback, int focusSegue, int flags, int position, boolean reportEntranceMode) {
        mPlaybackController.updateState(startPlayback, focusSegue, flags, position, reportEntranceMode);
    }

    @Override
    public final boolean trySetPlaying(boolean triggerSkipPenalty, boolean resetProgress) {
        // Skipping is refused while the current item is skip-blocked, without asking the
        // controller.
        if (mCurrentItem != null && mCurrentItem.isSkipBlocked()) {
            return false;
        }
        return mPlaybackController.trySetPlaying(triggerSkipPenalty, resetProgress);
    }

    @Override
    public final void skipToNext() {
        // Acts only when the playlist has no available track; otherwise the call does nothing.
        if (mPlaylist.peekAvailableTrack() == null) {
            mListener.skipToNext();
            // Forwards an error with index 0, no buffer and an empty message to the controller.
            notifyError(0, false, "");
        }
    }

    @Override
    public final void autoAdvance(boolean useTransition) {
        Log2.verbose();
        // A pending playlist track takes over only without a transition; otherwise nothing happens.
        if (!mPlaylist.isEmpty() && mPlaybackController.getNextTrack() != null) {
            Log2.verbose();
            if (!useTransition) {
                mPlaylist.goToNext();
                return;
            }
        } else {
            Log2.verbose();
            // The controller always auto-advances with a transition here, whatever useTransition
            // was.
            mPlaybackController.autoAdvance(true);
        }
    }

    @Override
    public final void skipToPrevious() {
        mListener.skipToPrevious();
    }

    @Override
    public final boolean setRepeat(boolean isPlaying) {
        return mPlaybackController.setRepeat(isPlaying);
    }

    @Override
    public final boolean isPlaying() {
        return mPlaybackController.isPlaying();
    }

    @Override
    public final boolean setPaused(boolean playNow) {
        if (mCurrentItem == null || !mCurrentItem.isSkipBlocked()) {
            return mPlaybackController.setPaused(playNow);
        } else {
            return false;
        }
    }

    @Override
    public final int getCurrentPosition() {
        return mPlaybackController.getCurrentPosition();
    }

    @Override
    public final void goToPrevious() {
        mPlaybackController.goToPrevious();
    }

    @Override
    public final void goToNext() {
        // With an empty playlist the controller moves on; otherwise the playlist advances and the
        // controller is not told.
        if (mPlaylist.isEmpty()) {
            Log2.verbose();
            mPlaybackController.goToNext();
            return;
        }
        Log2.verbose();
        mPlaylist.goToNext();
    }

    @Override
    public final boolean isBuffering() {
        return mPlaybackController.isBuffering();
    }

    @Override
    @Nullable
    public final QueueEntry getCurrentTrack() {
        return mCurrentItem;
    }

    @Override
    @Nullable
    public final QueueEntry getNextTrack() {
        // The playlist's available track takes priority; the controller's next track is used only
        // when the peek returns null.
        QueueEntry item = mPlaylist.peekAvailableTrack();
        return item == null ? mPlaybackController.getNextTrack() : item;
    }

    @Override
    @Nullable
    public final PlayRequest getCurrentSource() {
        return mPlaybackController.getCurrentSource();
    }

    /**
     * Does nothing; playTrack stops the inner controller directly instead of going through this
     * method.
     */
    @Override
    public final void stop() {}

    /**
     * Empties the playlist's backing queue directly and leaves the controller's state untouched.
     */
    public final void clearQueue() {
        String tag = PlaybackQueueManager.TAG;
        Log2.verbose();
        mPlaylist.queue.clear();
    }
}
