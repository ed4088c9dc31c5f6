package unnamed;

/**
 * The playlists about an artist.
 */
public final class ArtistPlaylistsContent extends ApiListContent {
    public ArtistPlaylistsContent(Screen screen, Artist artist) {
        super(screen, "/artist/" + artist.getId() + "/playlists", PLAYLIST);
    }
}
