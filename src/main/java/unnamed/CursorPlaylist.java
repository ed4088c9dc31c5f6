/*
 * Presents the rows of a database Cursor as a TrackList, turning each row into a QueueTrackEntity
 * with its audio context attached by the inner loader. setCursor swaps in a new cursor and
 * disposes of the previous list first. Until a cursor is set, the size is 0, the position is -1,
 * the items are empty, and current and next are null. A separate index, set through setPosition,
 * picks the current and next entries. The lock serialises cursor swaps with lookups and size
 * checks.
 */
package unnamed;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class CursorPlaylist implements TrackList {
    private static final String TAG = CursorPlaylist.class.getSimpleName();
    /**
     * Guards the tracks and cursor pair, so a swap in setCursor does not interleave with a lookup,
     * a size check or isRepeating.
     */
    private final Object lock = new Object();
    private EntityCursorList<QueueTrackEntity> tracks;
    private int currentIndex;
    @Nullable
    private Cursor cursor;

    /**
     * The current index here is treated as 0-based: index n returns entry n, and a negative value
     * or a value past the end gives null.
     */
    private QueueTrackEntity findCurrentTrack() {
        synchronized (lock) {
            if (tracks != null && currentIndex >= 0 && currentIndex < tracks.size()) {
                try {
                    return tracks.get(currentIndex);
                } catch (IndexOutOfBoundsException ignored) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * The next track is looked up as currentIndex + 1 in the list, using the same 0-based index
     * as the current track.
     */
    @Nullable
    private QueueTrackEntity findNextTrack() {
        synchronized (lock) {
            if (this.tracks != null && this.currentIndex >= 0 && this.currentIndex + 1
                    < tracks.size()) {
                // E.g. with 3 entries, index 1 yields entry 2, while index 2 fails the bound check
                // and yields null.
                return tracks.get(this.currentIndex + 1);
            }
        }
        return null;
    }

    @Override
    public final int getPosition() {
        return tracks == null ? -1 : currentIndex;
    }

    @Override
    public final void setPosition(int position) {
        currentIndex = position;
        new StringBuilder("mCurrentTrackIndex = ").append(currentIndex);
        AppLog.logTrace();
    }

    public final void setCursor(@Nullable Cursor cursor) {
        synchronized (lock) {
            // The previous list goes through Closeables.close before it is replaced, even when the
            // new cursor is null and the list becomes empty.
            Closeables.close(tracks);
            this.cursor = cursor;
            if (this.cursor != null) {
                this.tracks = new EntityCursorList<>(this.cursor,
                        new CursorTrackLoader(this.cursor));
            } else {
                this.tracks = null;
            }
        }
    }

    @Override
    public final QueueEntry getCurrent() {
        return findCurrentTrack();
    }

    @Override
    @Nullable
    public final QueueEntry getNext() {
        return findNextTrack();
    }

    @Override
    public final int getSize() {
        synchronized (lock) {
            return tracks == null ? 0 : tracks.size();
        }
    }

    @Override
    public final boolean isRepeating() {
        synchronized (lock) {
            // E.g. with 5 entries, index 4 gives true and index 3 gives false; with no list loaded
            // it is also true.
            return tracks == null || currentIndex == tracks.size() - 1;
        }
    }

    @Override
    public final List<QueueTrackEntity> getItems() {
        // Hands back the held list object itself, not a copy.
        return tracks == null ? Collections.<QueueTrackEntity>emptyList() : tracks;
    }

    /**
     * Builds entities for EntityCursorList from two adapters that wrap the same cursor: one
     * creates and fills the QueueTrackEntity, and the other supplies its audioContext.
     */
    final class CursorTrackLoader extends EntityCursor<QueueTrackEntity> {
        private final EntityCursor<QueueTrackEntity> trackAdapter;
        private final EntityCursor<AudioContextEntity> albumAdapter;

        public CursorTrackLoader(Cursor cursor) {
            super(cursor);
            this.trackAdapter = QueueDao.wrapCursor(cursor);
            this.albumAdapter = AudioContextDao.wrapCursor(cursor, new LoggerAdapter());
        }

        protected final void onClose() {
        }

        @Override
        public final void bind(@NonNull Object track) {
            QueueTrackEntity playableTrack = (QueueTrackEntity) track;
            this.trackAdapter.bind(playableTrack);
            playableTrack.audioContext = this.albumAdapter.readNext();
        }

        @Override
        @NonNull
        public final Object read() {
            return this.trackAdapter.read();
        }
    }
}
