package unnamed;

/**
 * Opens the album page of the given id.
 */
public final class AlbumLogRequestBuilder extends BaseLogRequestBuilder {
    private final String id;

    public AlbumLogRequestBuilder(String id) {
        this.id = id;
    }

    @Override
    public final LogRequest build() {
        return content("AlbumActivity", this.id);
    }
}
