package unnamed;

/**
 * The top artists.
 */
public final class TopArtistsContent extends ApiListContent {
    public TopArtistsContent(Screen screen, String pageId) {
        super(screen, "/chart/artists", ARTIST);
    }
}
