package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The API's answer for a playlist page: the playlist and related playlists.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PlaylistAndPlaylistsResult {
    public PlaylistDto playlist;
    public PlaylistDtoPage playlists;
}
