package unnamed;

public final class TalkShowPageLink extends PageLink {
    private TalkShowPageLink(String uri, String title) {
        super(uri, title);
    }

    public static final class Builder extends PageLink.Builder {
        public Builder(String id) {
            super("show/" + id);
        }

        @Override
        public TalkShowPageLink build() {
            return new TalkShowPageLink(uri(), this.title);
        }
    }
}
