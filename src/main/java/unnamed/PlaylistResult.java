/*
 * Holds one playlist and a related list of playlists; the list is null when no playlists page was
 * supplied.
 */
package unnamed;

import java.util.List;

public final class PlaylistResult {
    public final Playlist playlist;
    public final List<Playlist> playlists;

    public PlaylistResult(Playlist playlist, List<Playlist> list) {
        this.playlist = playlist;
        this.playlists = list;
    }
}
