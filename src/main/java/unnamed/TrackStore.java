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

    /** Gives each loaded track the status of its download, as the synchronizer holds it. */
    public static void refresh() {
        updateStatus(null);
    }

    /** Gives the loaded tracks of that media id the status of their completed download. */
    public static void onTrackDownloaded(String mediaId) {
        updateStatus(mediaId);
    }

    private static void updateStatus(String mediaId) {
        for (Album album : AlbumCache.all()) {
            updateStatus(album.getTracks(), mediaId);
        }
        for (TalkShowPlaylist playlist : PlaylistCache.all()) {
            updateStatus(playlist.getTracks(), mediaId);
        }
    }

    private static void updateStatus(Iterable<Track> tracks, String mediaId) {
        for (Track track : tracks) {
            if (mediaId == null || mediaId.equals(track.getId())) {
                track.setDownloadStatus(MediaSynchronizer.getStatus(new TrackMedia(track, "track", track.getQuality())));
            }
        }
    }
}
