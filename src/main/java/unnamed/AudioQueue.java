package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * The audio queue as the app reads and writes it through the audio queue provider: the tracks that
 * play, the channel, and the player's state in the provider's infos.
 */
public final class AudioQueue implements PlaybackQueue {
    @NonNull
    private final ContentResolver resolver;
    @NonNull
    private final AudioQueueUris uris;

    public AudioQueue(@NonNull Context context, @NonNull AudioQueueUris uris) {
        this.resolver = context.getContentResolver();
        this.uris = uris;
    }

    @Nullable
    private String getInfo(@NonNull String key) {
        Cursor cursor = this.resolver.query(this.uris.getInfoUri(key), new String[]{InfoDao.InfoColumns.infoColumn.name}, null, null, null);
        try {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            CursorCloser.closeQuietly(cursor);
        }
    }

    private long getNumber(@NonNull String key, long defaultValue) {
        String value = getInfo(key);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    private void putInfo(@NonNull String key, @NonNull String value) {
        ContentValues values = new ContentValues(2);
        InfoDao.fillValues(values, key, value);
        this.resolver.insert(this.uris.infosUri, values);
    }

    private Bundle call(@NonNull String method, @Nullable Bundle extras) {
        return this.resolver.call(this.uris.baseUri, method, null, extras);
    }

    /** The repeat mode: 0 stops at the queue's end, 1 repeats the queue, 2 the track. */
    @Override
    public int size() {
        return (int) getNumber("REPEAT_MODE", 0);
    }

    public void setRepeatMode(int repeatMode) {
        putInfo("REPEAT_MODE", Integer.toString(repeatMode));
    }

    @NonNull
    @Override
    public AudioQueueUris getCursor() {
        return this.uris;
    }

    @NonNull
    @Override
    public ProviderUri getContentSource() {
        return new ProviderUri(this.uris.tracksUri);
    }

    /** Keeps the infos (key and value, as InfoDao fills them); the number kept. */
    @Override
    public int insertAll(@NonNull ContentValues... values) {
        return this.resolver.bulkInsert(this.uris.infosUri, values);
    }

    /** Removes the infos of the keys; the number removed. */
    @Override
    public int removeAll(@NonNull String... keys) {
        Bundle extras = new Bundle(1);
        extras.putStringArray("keys", keys);
        Bundle result = call("remove_keys", extras);
        return result == null ? 0 : result.getInt("rows");
    }

    /** The info kept under the name. */
    @Nullable
    @Override
    public String findName(@NonNull String name) {
        return getInfo(name);
    }

    /** Empties the queue and the channel. */
    @Override
    public void clear() {
        call("clear", null);
    }

    @Override
    public void next() {
        call("increment_ui_position", null);
    }

    @Override
    public void previous() {
        putInfo("UI_POSITION", Integer.toString(getCount() - 1));
    }

    /** Moves the track at the position to the destination; the position of the one that plays follows it. */
    public void move(int from, int to) {
        Bundle extras = new Bundle(2);
        extras.putInt("reorder_original", from);
        extras.putInt("reorder_destination", to);
        call("reorder", extras);
    }

    /** Takes the track at the position out of the queue. */
    public void remove(int position) {
        this.resolver.delete(this.uris.getTrackUri(position), null, null);
    }

    /** The position that the queue's screens show. */
    @Override
    public int getCount() {
        return (int) getNumber("UI_POSITION", -1);
    }

    /** Whether the queue plays tracks on demand rather than a channel. */
    @Override
    public boolean isEmpty() {
        return Boolean.parseBoolean(getInfo("IS_MOD"));
    }

    /** Whether the queue is shuffled. */
    @Override
    public boolean isPlaying() {
        return Boolean.parseBoolean(getInfo("IS_SHUFFLED"));
    }

    /** Shuffles the queue (the current track first) or puts it back in its order. */
    public void setShuffled(boolean shuffled) {
        call(shuffled ? "shuffle" : "unshuffle", null);
    }

    @Override
    public void setIndex(int position) {
        putInfo("POSITION", Integer.toString(position));
    }

    /** The position of the track that plays, -1 for none. */
    @Override
    public int getPosition() {
        return (int) getNumber("POSITION", -1);
    }

    /** The skips left. */
    @Override
    public long getDuration() {
        return getNumber("SKIPS_AVAILABLE", 0);
    }

    private long insertContext(@NonNull PlayableItem track, @Nullable Clock clock) {
        ContentValues context = new ContentValues();
        AudioContextDao.fillValues(context, track, clock);
        Uri row = this.resolver.insert(this.uris.contextsUri, context);
        return row == null ? -1 : ContentUris.parseId(row);
    }

    /**
     * Queues the source's available items heard in the track's context: a cleared snapshot replaces
     * the queue, another adds to it. The snapshot's count (0 for autoplay) is where playing starts.
     */
    @Override
    public boolean load(ItemSource<ContentItem> itemSource, @Nullable PlayableItem track, @NonNull QueueSnapshot position, @Nullable Clock clock) {
        long contextId = insertContext(track == null ? PlayableItem.UNKNOWN_ITEM : track, clock);
        QueueValuesBuilder builder = new QueueValuesBuilder(-1, itemSource, contextId);
        ContentValues[] rows = builder.values.toArray(new ContentValues[0]);
        int start = 0;
        if (!position.cleared) {
            Cursor queued = this.resolver.query(this.uris.tracksUri, null, null, null, null);
            start = queued == null ? 0 : queued.getCount();
            CursorCloser.closeQuietly(queued);
        }
        if (position.cleared) {
            clear();
            this.resolver.bulkInsert(this.uris.uniqueTracksUri, rows);
        } else {
            this.resolver.bulkInsert(this.uris.tracksUri, rows);
        }
        if (position.maxCount >= 0 && rows.length > 0) {
            setIndex(start + position.maxCount);
        }
        return rows.length > 0;
    }

    /** Makes the request the channel that plays. */
    @Override
    public boolean load(@NonNull PlayRequest playRequest, @NonNull PlayableItem track, @Nullable Clock clock) {
        ContentValues channel = new ContentValues();
        ChannelDao.fillValues(channel, playRequest, insertContext(track, clock));
        return this.resolver.insert(this.uris.channelsUri, channel) != null;
    }
}
