package unnamed;

public final class UserPageLink extends PageLink {
    private UserPageLink(String uri, String title) {
        super(uri, title);
    }

    public static final class Builder extends PageLink.Builder {
        public Builder(String id) {
            super("profile/" + id);
        }

        @Override
        public UserPageLink build() {
            return new UserPageLink(uri(), this.title);
        }
    }
}
