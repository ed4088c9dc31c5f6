package unnamed;

/**
 * The content addresses that the remote messages carry.
 */
public final class ContentUrls {
    private ContentUrls() {
    }

    /** An address of content (a key, a content id or a literal link) and the kind of address it is. */
    public static final class ContentUrl {
        public final String value;
        public final int kind;

        public ContentUrl(String value, int kind) {
            this.value = value;
            this.kind = kind;
        }
    }
}
