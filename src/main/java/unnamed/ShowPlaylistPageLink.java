package unnamed;

public final class ShowPlaylistPageLink extends PageLink {
    private ShowPlaylistPageLink(String uri, String title) {
        super(uri, title);
    }

    public static final class Builder extends PageLink.Builder {
        public Builder(String id) {
            super("show_playlist/" + id);
        }

        @Override
        public ShowPlaylistPageLink build() {
            return new ShowPlaylistPageLink(uri(), this.title);
        }
    }
}
