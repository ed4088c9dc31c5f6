/*
 * Converts a PlaylistAndPlaylistsResult into a PlaylistResult. The main playlist DTO is required.
 * The optional playlists page is mapped through PlaylistDetailMapper's page transformer.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

public final class PlaylistResultTransformer implements Transformer<PlaylistAndPlaylistsResult, PlaylistResult> {
    private PlaylistDetailMapper playlistMapper;

    public PlaylistResultTransformer() {
        this(new PlaylistDetailMapper());
    }

    private PlaylistResultTransformer(@NonNull PlaylistDetailMapper playlistDetailMapper) {
        this.playlistMapper = playlistDetailMapper;
    }

    @Override
    public final PlaylistResult transform(PlaylistAndPlaylistsResult result) {
        PlaylistDto playlistDto = result.playlist;
        if (playlistDto == null) {
            throw new IllegalArgumentException("Cannot transform a PlaylistAndPlaylistsResult without a playlist");
        }
        PlaylistDtoPage playlistsPage = result.playlists;
        // Stays null, not empty, when the result has no playlists page.
        List list = null;
        if (playlistsPage != null) {
            list = (List) this.playlistMapper.pageTransformer().transform(playlistsPage);
        }
        // The list is mapped before the main playlist is built, so an invalid DTO in either one
        // aborts the whole transform.
        return new PlaylistResult(PlaylistDetailMapper.buildPlaylist(playlistDto), list);
    }
}
