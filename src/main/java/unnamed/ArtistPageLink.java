package unnamed;

public final class ArtistPageLink extends PageLink {
    private ArtistPageLink(String uri, String title) {
        super(uri, title);
    }

    public static final class Builder extends PageLink.Builder {
        public Builder(String id) {
            super("artist/" + id);
        }

        @Override
        public ArtistPageLink build() {
            return new ArtistPageLink(uri(), this.title);
        }
    }
}
