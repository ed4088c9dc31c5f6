package unnamed;

/**
 * The API's answer for a playlist page: the playlist and related playlists.
 */
public class PlaylistAndPlaylistsResult {
    public PlaylistDto playlist;
    public PlaylistDtoPage playlists;
}
