package unnamed;

/**
 * The link to the editor of a playlist that is edited online.
 */
public final class PlaylistEditDeepLinkBuilder extends BrowserIntentOptions {
    private final String playlistId;

    public PlaylistEditDeepLinkBuilder(String playlistId) {
        this.playlistId = playlistId;
    }

    @Override
    protected final String getPath() {
        return "playlist/" + this.playlistId + "/edit";
    }
}
