package unnamed;

public final class AlbumPageLink extends PageLink {
    private AlbumPageLink(String uri, String title) {
        super(uri, title);
    }

    public static final class Builder extends PageLink.Builder {
        public Builder(String id) {
            super("album/" + id);
        }

        @Override
        public AlbumPageLink build() {
            return new AlbumPageLink(uri(), this.title);
        }
    }
}
