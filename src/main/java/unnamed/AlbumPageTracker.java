package unnamed;

/**
 * The tracker of an album's page.
 */
public final class AlbumPageTracker {
    private AlbumPageTracker() {
    }

    public static final class Builder {
        private final String albumId;

        public Builder(String albumId) {
            this.albumId = albumId;
        }

        public final PageTracker build() {
            return new PageTracker("/album/" + this.albumId);
        }
    }
}
