package unnamed;

/**
 * The tracks that the logged-in user downloaded.
 */
public final class DownloadedContent extends ApiListContent {
    public DownloadedContent(Screen screen, StatusEvent status) {
        super(screen, "/user/" + LicenceManager.getUserId() + "/downloads", TRACK);
    }
}
