package unnamed;

/**
 * The new releases of an editorial page (the albums that it names).
 */
public final class NewReleasesContent extends ApiListContent {
    public NewReleasesContent(Screen screen, String pageId) {
        super(screen, "/editorial/" + pageId + "/releases", ALBUM);
    }
}
