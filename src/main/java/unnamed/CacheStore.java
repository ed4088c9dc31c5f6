package unnamed;

import android.support.annotation.NonNull;

import com.garlemex.core.sponge.exceptions.CacheExpiredException;
import com.garlemex.core.sponge.exceptions.NoDataFoundException;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The request manager's cache: keeps the text of each API answer under its request's key until
 * it expires, reads it back for the cache steps and stores the answers that the network gives.
 */
public final class CacheStore implements RequestRunner, Converter {
    public final LogSink logger;
    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    public CacheStore(LogSink logger) {
        this.logger = logger;
    }

    /** Reads the cached answer; an expired one only when stale data is allowed. */
    @NonNull
    @Override
    public final <T> T execute(@NonNull Loader2<Response, T> loader, @NonNull CacheNode info, boolean allowStale) {
        Entry entry = this.entries.get(loader.lookup(info.key));
        if (entry == null) {
            throw new NoDataFoundException("Nothing cached for " + info.key);
        }
        if (!allowStale && entry.isExpired()) {
            throw new CacheExpiredException("Cached data expired for " + info.key);
        }
        info.value = entry.text;
        info.setTimestamp(entry.timestamp);
        return loader.load(info, info.maxAge);
    }

    @Override
    public final String executeSimple(@NonNull Loader2 loader, @NonNull CacheNode info) {
        Entry entry = this.entries.get(loader.lookup(info.key));
        return entry == null ? null : entry.text;
    }

    /** Stores the answer's text, fresh for the node's max age, and reads it with the request's loader. */
    @Override
    public final <T> T convert(@NonNull Request3<T> request, @NonNull Response response, @NonNull CacheNode info) {
        String text;
        try {
            text = response.getBody().string();
        } catch (IOException e) {
            throw new IllegalArgumentException("Unable to read the answer of " + info.key, e);
        }
        Loader2<Response, T> loader = request.getParser();
        this.entries.put(loader.lookup(info.key), new Entry(text, System.currentTimeMillis(), info.maxAge));
        info.value = text;
        return loader.load(info, info.maxAge);
    }

    /** Drops every answer kept (a former user's). */
    public final void clear() {
        this.entries.clear();
    }

    /** Drops the expired answers and tells how many. */
    public final int deleteExpired() {
        int count = 0;
        for (Iterator<Entry> iterator = this.entries.values().iterator(); iterator.hasNext(); ) {
            if (iterator.next().isExpired()) {
                iterator.remove();
                count++;
            }
        }
        return count;
    }

    private static final class Entry {
        final String text;
        final long timestamp;
        final long maxAge;

        Entry(String text, long timestamp, long maxAge) {
            this.text = text;
            this.timestamp = timestamp;
            this.maxAge = maxAge;
        }

        boolean isExpired() {
            // A max age beyond the clock's range never expires.
            return this.maxAge < Long.MAX_VALUE - this.timestamp && System.currentTimeMillis() > this.timestamp + this.maxAge;
        }
    }

    /** The playlists that the cached answers brought. */
    public final PlaylistTable playlistTable = new PlaylistTable();

    /** The records that the API's lists brought, by kind, each by its id. */
    public final Table<TrackDto, String> trackDtos = new Table<>(record -> record.id);
    public final Table<AlbumDto, String> albums = new AlbumTable();
    public final Table<ItemRecord, String> simplePlaylists = new Table<>(record -> record.id);
    public final Table<TrackRecord, String> tracks = new Table<>(record -> record.id);
    public final Table<ShowDto, String> shows = new Table<>(record -> record.id);
    public final Table<RadioRecord, String> radios = new Table<>(record -> record.id);
    public final Table<UserRecord, String> users = new Table<>(record -> record.id);

    /** The records that the content loaders read before asking the API, by kind, each by its id. */
    public final ArtistTable artists = new ArtistTable();
    public final FlowTable flows = new FlowTable();
    public final ThemeTable themes = new ThemeTable();
    public final TalkShowTable talkShows = new TalkShowTable();
    public final BaseTable<ItemRecord> playlists = new BaseTable<>("playlists", ItemRecord.class, record -> record.id,
            PlaylistTable.ColumnNames.PLAYLIST, PlaylistTable.ColumnNames.TRACKS);
    public final BaseTable<Livestream> livestreams = new BaseTable<>("livestream", Livestream.class, record -> record.id, new Column("livestream"));
}
