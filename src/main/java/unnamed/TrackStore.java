package unnamed;

/**
 * Finds a track among those of the albums and playlists that the app loaded.
 */
public final class TrackStore {

    private TrackStore() {
    }

    /** The track of that id in a loaded album or playlist, or null. */
    public static ContentItem loadItem(String id) {
        for (Album album : AlbumCache.all()) {
            ContentItem track = find(album.getTracks(), id);
            if (track != null) {
                return track;
            }
        }
        for (TalkShowPlaylist playlist : PlaylistCache.all()) {
            ContentItem track = find(playlist.getTracks(), id);
            if (track != null) {
                return track;
            }
        }
        return null;
    }

    private static ContentItem find(Iterable<Track> tracks, String id) {
        for (Track track : tracks) {
            if (id.equals(track.getId())) {
                return track;
            }
        }
        return null;
    }
}
