package unnamed;

/**
 * The tracker of an artist's page.
 */
public final class ArtistPageTracker {
    private ArtistPageTracker() {
    }

    public static final class Builder {
        private final String artistId;

        public Builder(String artistId) {
            this.artistId = artistId;
        }

        public final PageTracker build() {
            return new PageTracker("/artist/" + this.artistId);
        }
    }
}
