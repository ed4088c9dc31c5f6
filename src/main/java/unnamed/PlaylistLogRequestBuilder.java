package unnamed;

/**
 * Opens the playlist page of the given id.
 */
public final class PlaylistLogRequestBuilder extends BaseLogRequestBuilder {
    private final String id;

    public PlaylistLogRequestBuilder(String id) {
        this.id = id;
    }

    @Override
    public final LogRequest build() {
        return content("PlaylistActivity", this.id);
    }
}
