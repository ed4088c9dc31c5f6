package unnamed;

/**
 * The top albums.
 */
public final class TopAlbumsContent extends ApiListContent {
    public TopAlbumsContent(Screen screen, String pageId) {
        super(screen, "/chart/albums", ALBUM);
    }
}
