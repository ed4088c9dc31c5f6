package unnamed;

/**
 * Opens the content page of the given screen for the given id (the pages that links name by
 * their kind: talk shows, dynamic pages).
 */
public final class ContentLogRequestBuilder extends BaseLogRequestBuilder {
    private final String activity;
    private final String id;

    public ContentLogRequestBuilder(String activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final LogRequest build() {
        return content(this.activity, this.id);
    }
}
