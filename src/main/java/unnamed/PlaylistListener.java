package unnamed;

/**
 * Told by the playlist manager when a playlist has loaded, or when a load failed.
 */
public interface PlaylistListener {
    void onPlaylistLoaded(TalkShowPlaylist playlist);

    /** A load of the playlist with this id failed; the listener stays registered. */
    default void onPlaylistError(String playlistId, Throwable error) {
    }
}
