package unnamed;

/**
 * The artists related to an artist.
 */
public final class RelatedArtistsContent extends ApiListContent {
    public RelatedArtistsContent(Screen screen, Artist artist) {
        super(screen, "/artist/" + artist.getId() + "/related", ARTIST);
    }
}
