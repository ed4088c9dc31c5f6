/*
 * Builds a Playlist from a PlaylistDto by creating it from the DTO id and applying the details; a
 * null id is rejected. The static builder is also called directly by PlaylistResultTransformer.
 */
package unnamed;

public final class PlaylistDetailMapper extends EntityMapper<PlaylistDto, Playlist, PlaylistDtoPage> {
    public static Playlist buildPlaylist(PlaylistDto playlistDto) {
        if (playlistDto.id == null) {
            throw new IllegalArgumentException("Cannot build an playlist without an id");
        }
        Playlist playlist = PlaylistFactory.create(playlistDto.id);
        playlist.applyDetails(playlistDto);
        return playlist;
    }

    @Override
    public final Object transform(Object object) {
        return buildPlaylist((PlaylistDto) object);
    }
}
