package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The albums that the album manager loaded, by id, for the content loader to find again when it
 * keeps them for offline listening.
 */
public final class AlbumCache {
    private static final Map<String, Album> ALBUMS = new ConcurrentHashMap<>();

    private AlbumCache() {
    }

    public static void put(Album album) {
        ALBUMS.put(album.getId(), album);
    }

    /** The album loaded last under that id, or null. */
    public static Album get(String id) {
        return ALBUMS.get(id);
    }

    static Iterable<Album> all() {
        return ALBUMS.values();
    }
}
