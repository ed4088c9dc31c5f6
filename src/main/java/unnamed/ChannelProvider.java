package unnamed;

import android.support.annotation.Nullable;

/**
 * Provides access to the current channel's data and associated COUNT(*) query
 */
public interface ChannelProvider {

    /**
     * Get the skip position to the start from
     * @return The skip position (how many tracks to skip starting from zero)
     */
    int getPosition();

    /**
     * Obtain an item at a given position from the cursor
     *
     * @param position The item position in the cursor
     * @return a {@link QueueTrackEntity}, or null if not found
     */
    @Nullable
    QueueTrackEntity getChannelItem(final int position);

    /**
     * open() must run before reads; close() releases resources and may be followed by another
     * open().
     */
    void open();
    /**
     * Number of loaded position rows, or zero before loading.
     */
    int getCount();

    int getRepeatMode();
    void close();

    /** Before the queue is read again: the reading open so far ends. */
    default void prepareRefresh() {
        close();
    }

    /** Reads the queue again; the listener hears of the new count. */
    default void refresh() {
        open();
    }

    /** Receives callbacks from the {@link ChannelProvider} */
    interface Listener {

        /**
         * @param count the number of rows loaded from the positions query
         */
        void onPositionChanged(int count);

        /**
         * @param channel Data from the {@link ChannelEntity channel table} once it is updated
         */
        void onChannelChanged(@Nullable ChannelEntity channel);
    }
}
