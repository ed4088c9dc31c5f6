package unnamed;

import android.content.Context;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.util.Pair;
import android.text.TextUtils;

/**
 * Drives position within the channel queue, builds the current and next entries and hands them to
 * the PlaybackController2 given at construction; state changes that touch the queue position are
 * made under mLock.
 */
public class QueueController implements PlayerControl, ChannelProvider.Listener {
    private static final String TAG = QueueController.class.getSimpleName();

    private final Object mLock = new Object();

    @NonNull
    private final ChannelProvider mQueue;
    @NonNull
    private final PlaybackController2 mListener;
    @NonNull
    private final PlaybackQueue2 mSettings;
    @NonNull
    private final Analytics mAnalytics;

    @Nullable
    private final QueueNavigator mNavigator;

    private boolean mStartInstantly;
    private int mPositionAfterLoad;
    private int mQueueFlags;

    private boolean mOnLoaded;


    @Nullable
    private ChannelEntity mCurrentChannel;

    @Nullable
    private QueueTrackEntity mCurrentItem;
    @Nullable
    private QueueTrackEntity mNextItem;
    @Nullable
    private PlayOptions mTransition;

    /**
     * -1 means nothing selected yet; startAt copies it into mPreviousPosition so stop() can return
     * to it.
     */
    private int mPosition = -1;
    private int mPreviousPosition = -1;
    private int mNextPosition;
    private int mNeedMoreTracksThreshold;
    private int mSeed;

    public QueueController(@NonNull Context context, @NonNull PlaybackController2 listener, @NonNull Analytics analytics, @NonNull PlaybackQueue2 queue, @NonNull QueueObserver observer) {
        mQueue = new CursorChannelLoader(context, analytics, this, observer);
        mListener = listener;
        mAnalytics = analytics;
        mSettings = queue;
        mNavigator = new QueueNavigator(mQueue);
    }

    @Nullable
    public static PlayableItem.ListenType getAudioInfo(@NonNull QueueEntry entry) {
        PlayableItem segue = entry.getAudioContext();
        if (segue != null) {
            return segue.getListenType();
        } else {
            new StringBuilder("An audio context should never be null !!! ").append(entry);
            Log2.wtf();
            ErrorReporter.report(new IllegalStateException("An audio context should never be null !!! " + entry));
            return null;
        }
    }

    /**
     * mPreviousPosition must be saved before setCurrentIndex overwrites mPosition, otherwise
     * stop() would restore the new index.
     */
    private void startAt(int index, int total, boolean useTransition) {
        mPreviousPosition = mPosition;
        setCurrentIndex(index);
        // The next index is computed from the already-updated mPosition, so this call must stay
        // after setCurrentIndex.
        mNextPosition = QueueNavigator.getNextIndex(mQueue.getPosition(), mPosition, total, isPlaying());
        mStartInstantly = true;
        loadCurrent(useTransition, 0, new PlaybackOptions(true, false));
    }

    /**
     * Ignores the request when the queue is empty or the position is out of range; re-selecting
     * the entry already loaded only updates auto-play.
     */
    private void selectPosition(final int position, final boolean startInstantly, final int flags, @NonNull PlaybackOptions options) {
        synchronized (mLock) {
            int total = mQueue.getCount();
            if (total == 0) {
                Log2.warn();
                return;
            }

            // Equality of both index and entry is required, because the same index can hold a
            // different entry after the queue reloads.
            if (mPosition == position) { // Ignore a repeated request for the item that is already playing
                Log2.info();
                QueueTrackEntity entry = mQueue.getChannelItem(position);
                if (mCurrentItem != null && mCurrentItem.equals(entry)) {
                    Log2.warn();
                    mAnalytics.reportPosition(mPosition);
                    mListener.setAutoPlay(startInstantly);
                    return;
                }
            }

            // The range check comes after the repeat test, so an out-of-range position is still
            // rejected even when it equals mPosition.
            if (position < 0 || position >= total) {
                Log2.warn();
                return;
            }

            setCurrentIndex(position);
            mStartInstantly = startInstantly;
            mNextPosition = QueueNavigator.getNextIndex(mQueue.getPosition(), mPosition, total, isPlaying());
            loadCurrent(false, flags, options);
        }
    }

    /**
     * Does nothing when no entry exists at mPosition, leaving mCurrentItem and mNextItem
     * unchanged.
     */
    private void loadCurrent(boolean useTransition, int flags, @NonNull PlaybackOptions options) {
        mAnalytics.reportPosition(mPosition);

        QueueTrackEntity entry = mQueue.getChannelItem(mPosition);
        if (entry != null) {
            new StringBuilder("Position in queue : ").append(mPosition).append("; mStartInstantly=").append(mStartInstantly);
            Log2.info();
            // The outgoing item is captured before mCurrentItem is replaced so the listener
            // receives both old and new.
            QueueTrackEntity prev = mCurrentItem;
            mCurrentItem = entry;
            mNextItem = mQueue.getChannelItem(mNextPosition);
            mTransition = new PlayOptions(mStartInstantly, flags, useTransition, mSeed);
            mListener.playTrack(prev, mCurrentItem, mNextItem, mTransition, options);
        }
    }

    /**
     * Steps forward according to the mode in from: 1 wraps, 2 stays, 0 stops at the end; any other
     * value does not move.
     */
    private void advance(boolean useTransition, int from, boolean fromUser) {
        Log2.verbose();
        int totalTracks;

        synchronized (mLock) {
            totalTracks = mQueue.getCount();

            if (totalTracks == 0) {
                Log2.warn();
                return;
            }

            // Outside a channel only mode 0 is used, so wrap and stay modes apply to channel
            // playback alone.
            from = isPlaying() ? from : 0;

            QueueTrackEntity entry = mQueue.getChannelItem(mPosition);
            // Items that are stop-only or non-pausable cannot be skipped, so advance returns
            // before moving.
            if (entry != null && (entry.isStopOnly() || entry.isNonPausable())) {
                return;
            }

            boolean triggerSkipPenalty = false;
            boolean allowMoreTracks = true;

            int newPosition = mPosition;
            switch (from) {
                case 1: // Wrap around to the start of the queue
                    if (mPosition < totalTracks - 1) {
                        newPosition = mNavigator.getNextGroupIndex(mPosition, fromUser);
                    } else {
                        newPosition = 0;
                    }
                    break;
                case 2: // Stay on the current track
                    break;
                case 0: // Stop at the end of the queue
                    if (mPosition < totalTracks - 1) {
                        newPosition = mNavigator.getNextGroupIndex(mPosition, fromUser);
                    } else {
                        // At the last track in mode 0 the result is flagged as end of queue and no
                        // move is made.
                        triggerSkipPenalty = true;
                        allowMoreTracks = false;
                    }
                    break;
                default:
                    allowMoreTracks = false;
                    break;
            }

            QueueNavigator.SkipResult result = new NextPosition(newPosition, allowMoreTracks, triggerSkipPenalty);

            if (result.isEndOfQueue()) {
                mListener.skipToNext();
            }

            if (result.shouldMove()) {
                startAt(result.getPosition(), totalTracks, useTransition);
            }

            mAnalytics.setProperty("SKIPS_AVAILABLE", Long.toString(mSettings.getSkipsAvailable()));
        }
    }

    private boolean isEmpty() {
        synchronized (mLock) {
            return mQueue.getCount() == 0;
        }
    }

    /**
     * Checks the capability bits for the current track's slot (0 to 2); any other slot has no
     * capabilities. Example: flags 16 passes only when the slot mask has bit 16 set.
     */
    private boolean hasCapability(long flags, boolean isPause) {
        int index = mSettings.indexOfTrack(mCurrentItem);
        switch (index) {
            case 0:
            case 1:
            case 2:
                Pair<Long, Integer> entry = mSettings.getEntry(index);
                if ((entry.first & flags) == flags) {
                    return true;
                }

                // Report why the action is not available
                if (!isPause && entry.second != 0) {
                    mListener.seekTo(entry);
                }

                return false;
            default:
                return false;
        }
    }

    /**
     * Mirror of advance for going back: mode 1 wraps from 0 to the last index, mode 0 stays at 0.
     */
    private void moveBack(int from) {
        synchronized (mLock) {
            int totalTracks = mQueue.getCount();

            if (totalTracks == 0) {
                Log2.warn();
                return;
            }

            from = isPlaying() ? from : 0;

            int newPosition = mPosition;
            boolean allowMoreTracks = true;
            switch (from) {
                case 1:
                    if (mPosition > 0) {
                        newPosition = mPosition - 1;
                    } else {
                        // Example: with 5 tracks and position 0 in mode 1, the new position is 4.
                        newPosition = totalTracks - 1;
                    }
                    break;
                case 2:
                    break;
                case 0:
                    if (mPosition > 0) {
                        newPosition = mPosition - 1;
                    } else {
                        allowMoreTracks = false;
                    }
                    break;
                default:
                    allowMoreTracks = false;
                    break;
            }

            QueueNavigator.BackStepResult result = new PreviousPosition(newPosition, allowMoreTracks);

            if (result.shouldMove()) {
                startAt(result.getPosition(), totalTracks, false);
            }
        }
    }

    /**
     * False on an empty queue even though mPosition may be past its end.
     */
    private boolean isAtEnd() {
        synchronized (mLock) {
            int total = mQueue.getCount();
            return total != 0 && mPosition >= total - 1;
        }
    }

    private void reportSkip() {
        if (getCurrentPosition() == 2) {
            mAnalytics.setRepeatMode(1);
        }
    }

    @VisibleForTesting
    private void setCurrentIndex(int index) {
        mPosition = index;
        mListener.skipToPrevious();
    }

    /* ChannelProvider : Listeners */

    @Override
    public final void onPositionChanged(int total) {
        synchronized (mLock) {
            mListener.skipToPrevious();

            if (mCurrentChannel != null) {
                // Marks three tracks before the last one; example: 10 tracks gives a threshold of
                // 6, used by isBuffering.
                mNeedMoreTracksThreshold = total - 1 - 3;
                new StringBuilder("onDataUpdated / mNeedMoreChannelTracksThreshold=").append(mNeedMoreTracksThreshold).append(" count=").append(total);
                Log2.verbose();
            }

            QueueTrackEntity tracker = mQueue.getChannelItem(mPositionAfterLoad);
            // True when the entry to be selected differs from the current one by index, id or
            // audio context, or when only one of them exists.
            boolean check = (tracker != null || mCurrentItem != null) && (mCurrentItem == null || (tracker != null && (mPositionAfterLoad != mPosition
                                                                                            || !TextUtils.equals(tracker.uniqueId, mCurrentItem.uniqueId)
                                                                                            || !tracker.getAudioContext().isSameAs(mCurrentItem.getAudioContext()))));

            if (check) {
                reportSkip();
            }

            new StringBuilder("mPosition=").append(mPosition).append("; mPositionAfterLoad=").append(mPositionAfterLoad);
            Log2.verbose();
            switch (mPositionAfterLoad) {
                // No pending request: choose a start position only if nothing is selected, or
                // follow the item if another id now sits at mPosition.
                case -1:
                    if (mPosition < 0) {
                        if (mCurrentChannel == null) {
                            mPositionAfterLoad = mQueue.getRepeatMode();
                        } else if (!mOnLoaded) {
                            mPositionAfterLoad = 0;
                        }

                        new StringBuilder("mPosition=").append(mPosition).append("; mPositionAfterLoad=").append(mPositionAfterLoad);
                        Log2.verbose();
                    } else {
                        QueueTrackEntity segue = mQueue.getChannelItem(mPosition);
                        if (segue != null && mCurrentItem != null && !TextUtils.equals(segue.uniqueId, mCurrentItem.uniqueId)) {
                            Log2.info();
                            mPositionAfterLoad = mPosition;
                        }
                    }
                    break;
                case -2:
                    setCurrentIndex(mQueue.getRepeatMode());
                    mPositionAfterLoad = -1;
                    break;
                // Picks the index after the current one; example: 5 tracks at index 4 gives 0 in
                // wrap mode and stays 4 in stop mode.
                case -3: {
                    int position = mQueue.getPosition();
                    int index = mPosition;

                    int last = index;

                    switch (isPlaying() ? position : 0) {
                        case 1:
                            last = (index >= total - 1 ? 0 : index + 1);
                            break;
                        case 0:
                            last = (index >= total - 1 ? index : index + 1);
                            break;
                    }
                    mPositionAfterLoad = last;
                }
                break;
                case -4:
                    mAnalytics.contentResolver.call(mAnalytics.config.uri, "increment_ui_position", null, null);
                    break;
            }

            // A resolved position is applied once and the queue flags are cleared so they do not
            // carry into the next reload.
            if (mPositionAfterLoad != -1) {
                selectPosition(mPositionAfterLoad, mStartInstantly, mQueueFlags, new PlaybackOptions(false, mOnLoaded));
                mQueueFlags = 0;
            }
        }
    }

    @Override
    public final void notifyError(int position, boolean startPlayback, String message) {
        reportSkip();
        selectPosition(position, startPlayback, 0, new PlaybackOptions(true, false, message));
    }

    @Override
    public final void onChannelChanged(ChannelEntity entry) {
        mCurrentChannel = entry;
        mAnalytics.setProperty("IS_MOD", Boolean.toString(entry == null));
    }

    /* Interface : PlayerControl */

    @Override
    @MainThread
    public final void updateState(boolean startPlayback, int focusSegue, int flags, int position, boolean reportEntranceMode) {
        new StringBuilder("refreshQueue(").append(startPlayback).append(", ").append(focusSegue).append(")");
        Log2.verbose();
        synchronized (mLock) {
            mQueue.prepareRefresh();
            mSeed = position;
            mStartInstantly = startPlayback;
            mPositionAfterLoad = focusSegue;
            mQueueFlags = flags;
            mOnLoaded = reportEntranceMode;
            mQueue.refresh();
        }
    }

    @Override
    public final boolean trySetPlaying(boolean triggerSkipPenalty, boolean resetProgress) {
        if (isEmpty()) {
            return false;
        }

        boolean commitToPlaying;

        if (isAtEnd() && getCurrentPosition() == 0) {
            return false;
        }

        int index = mSettings.indexOfTrack(mCurrentItem);
        switch (index) {
            case 1: {
                boolean playable = mCurrentItem != null && mCurrentItem.isPlayable();
                // Without resetProgress the skip is always allowed; otherwise it depends on the
                // repeat setting or the item being playable.
                commitToPlaying = !resetProgress || mSettings.setRepeat(playable) || playable;
                if (!commitToPlaying && !triggerSkipPenalty) {
                    mListener.stopPlayback();
                }
            }
            break;
            case 0:
            case 2: {
                Pair<Long, Integer> entry = mSettings.getEntry(index);
                if (entry.second != 0) {
                    if (!triggerSkipPenalty) {
                        mListener.seekTo(entry);
                    }
                    return false;
                }
                return true;
            }
            default:
                return false;
        }
        return commitToPlaying;
    }

    @Override
    public final void autoAdvance(boolean useTransition) {
        advance(useTransition, getCurrentPosition(), false);
    }

    @Override
    public final boolean setRepeat(boolean oldMode) {
        if (isEmpty()) {
            return false;
        }

        if (mPosition == 0 && getCurrentPosition() == 0) {
            return false;
        }

        return hasCapability(16L, oldMode);
    }

    @Override
    public final boolean isPlaying() {
        return mCurrentChannel == null;
    }

    @Override
    public final boolean setPaused(boolean oldVolume) {
        if (isEmpty()) {
            return false;
        }

        long capabilityFlag = 256L;

        return hasCapability(capabilityFlag, oldVolume);
    }

    @Override
    public final int getCurrentPosition() {
        return mQueue.getPosition();
    }

    @Override
    public final void goToPrevious() {
        if (getCurrentPosition() == 2) {
            moveBack(1);
            mAnalytics.setRepeatMode(1);
        } else {
            moveBack(getCurrentPosition());
        }
    }

    @Override
    public final void goToNext() {
        if (getCurrentPosition() == 2) {
            advance(false, 1, true);
            mAnalytics.setRepeatMode(1);
        } else {
            advance(false, getCurrentPosition(), true);
        }
    }

    /**
     * Only channels can run low on tracks; outside a channel this is always false.
     */
    @Override
    public final boolean isBuffering() {
        if (mCurrentChannel == null) {
            Log2.verbose();
            return false;
        }

        boolean check = mPosition >= mNeedMoreTracksThreshold;
        new StringBuilder("isNearEndOfChannel() -> ").append(check).append(" ( ").append(mPosition).append(" / [").append(mNeedMoreTracksThreshold).append("])");
        Log2.verbose();
        return check;
    }

    @Override
    @Nullable
    public final QueueEntry getCurrentTrack() {
        return mCurrentItem;
    }

    @Override
    @Nullable
    public final QueueEntry getNextTrack() {
        return mNextItem;
    }

    @Override
    @Nullable
    public final PlayRequest getCurrentSource() {
        return mCurrentChannel;
    }

    @Override
    public final void stop() {
        synchronized (mLock) {
            setCurrentIndex(mPreviousPosition);
        }
    }
}
