package unnamed;

/**
 * The link to a playlist's page.
 */
public final class PlaylistDeepLinkBuilder extends BrowserIntentOptions {
    private final String playlistId;

    public PlaylistDeepLinkBuilder(String playlistId) {
        this.playlistId = playlistId;
    }

    @Override
    protected final String getPath() {
        return "playlist/" + this.playlistId;
    }
}
