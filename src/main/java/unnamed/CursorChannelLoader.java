/*
 * Loads a channel row and its ordered position rows through the content resolver and passes them
 * to a listener. open() reads the channel table right away and reports it through
 * onChannelChanged. It then starts a CursorLoader on the positions URI, sorted by POSITION
 * ascending. When that load completes, onLoadComplete keeps the cursor and reports its row count.
 * getChannelItem and getCount read that cursor, and close() stops the loader and closes the
 * cursor. The cursor and loader are read and written only while holding the lock object; the skip
 * position and repeat mode come from the QueueObserver.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Provides access to the current channel's data and associated COUNT(*) query
 */
public class CursorChannelLoader implements Loader.OnLoadCompleteListener<Cursor>,
    ChannelProvider {

    private static final String TAG = CursorChannelLoader.class.getSimpleName();

    @NonNull private final Context context;
    @NonNull private final QueueObserver settings;
    @NonNull private final Listener listener;
    @NonNull private final ChannelSource source;

    /**
     * Positions cursor from the loader; it is null before the first load and after close(), and
     * then getCount returns 0 and getChannelItem returns null.
     */
    @Nullable private Cursor cursor;

    @Nullable private ChannelEntity channel;

    private CursorLoader loader;
    /**
     * Guards cursor, loader and channel; each method that touches them holds it.
     */
    private final Object lock = new Object();

    public CursorChannelLoader(@NonNull final Context context,
                         @NonNull final ChannelSource source,
                         @NonNull final Listener listener,
                         @NonNull QueueObserver settings) {
        this.context = context;
        this.source = source;
        this.listener = listener;
        this.settings = settings;
    }

    @Nullable
    @Override
    public final QueueTrackEntity getChannelItem(final int position) {
        synchronized (lock) {
            if (cursor == null) {
                return null;
            }
            QueueTrackEntity queueTrackEntity = null;
            // moveToPosition returns false for an index outside 0..count-1, so such positions give
            // null.
            if (cursor.moveToPosition(position)) {
                queueTrackEntity = QueueDao.fromCursor(cursor);
                queueTrackEntity.audioContext = AudioContextDao.fromCursor(cursor, new LoggerAdapter());
            }
            return queueTrackEntity;
        }
    }

    @MainThread
    @Override
    public final void close() {
        synchronized (lock) {
            if (loader != null) {
                loader.unregisterListener(this);
                // Unregistering means a load that finishes later is not delivered to this object.
                loader.stopLoading();
                loader = null;
            }
            CursorCloser.close(cursor);
            cursor = null;
        }
    }

    /**
     * Blocks until it reads the channel table and starts a loader; then unblocks
     */
    @Override
    public final void open() {
        ChannelEntity channelEntity = null;
        synchronized (lock) {
            Log2.trace();
            // query for channel entity
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = null;
            try {
                // If the query returns null, channel keeps its previous value, and the listener
                // below is given that value.
                cursor = cr.query(source.uris.channelUri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        channelEntity = ChannelDao.fromCursor(cursor);
                        channelEntity.audioContext = AudioContextDao.fromCursor(cursor, new LoggerAdapter());
                    }
                    // Assigned even when the table has no rows, so an empty channel table sets
                    // channel to null.
                    channel = channelEntity;
                    new StringBuilder("Channel updated to ").append(channel);
                    Log2.trace();
                }

            } finally {
                CursorCloser.close(cursor);
            }

            // fire listener
            listener.onChannelChanged(channel);

            // setup loader of skip count and skip position
            settings.release();
            loader = new CursorLoader(context, source.uris.positionsUri, null, null, null,
                "POSITION ASC");
            loader.registerListener(42, this);
            loader.startLoading();
        }
    }

    @Override
    public final int getCount() {
        synchronized (this) {
            synchronized (lock) {
                return cursor == null ? 0 : cursor.getCount();
            }
        }
    }

    @Override
    public final int getPosition() {
        // The skip position comes from the observer, not from the positions cursor.
        return settings.skipCount;
    }

    @Override
    public final int getRepeatMode() {
        settings.refreshRepeatMode();
        return settings.repeatMode;
    }

    /**
     * Keeps the loaded positions cursor and reports its row count to the listener.
     *
     * @param loader   The Loader that has finished.
     * @param newCursor The data generated by the Loader.
     */
    @MainThread
    @Override
    public void onLoadComplete(final Loader<Cursor> loader, final Cursor newCursor) {
        new StringBuilder("onLoadComplete(loader, cursor <").append(newCursor.getCount()).append(" rows>)");
        Log2.trace();
        synchronized (lock) {
            cursor = newCursor;
            listener.onPositionChanged(newCursor.getCount());
        }
    }
}
