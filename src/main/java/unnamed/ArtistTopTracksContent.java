package unnamed;

/**
 * An artist's top tracks.
 */
public final class ArtistTopTracksContent extends ApiListContent {
    public ArtistTopTracksContent(Screen screen, Artist artist) {
        super(screen, "/artist/" + artist.getId() + "/top", TRACK);
    }
}
