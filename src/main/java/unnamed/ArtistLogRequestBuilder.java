package unnamed;

/**
 * Opens the artist page of the given id.
 */
public final class ArtistLogRequestBuilder extends BaseLogRequestBuilder {
    private final String id;

    public ArtistLogRequestBuilder(String id) {
        this.id = id;
    }

    @Override
    public final LogRequest build() {
        return content("ArtistActivity", this.id);
    }
}
