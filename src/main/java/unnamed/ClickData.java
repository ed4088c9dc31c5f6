package unnamed;

/**
 * What a click on a content item tells: the item, its title, subtitle and cover, and its content
 * type and id.
 */
public final class ClickData {
    public final Object source;
    public final String title;
    public final String subtitle;
    public final String cover;
    public final String contentType;
    public final String contentId;

    private ClickData(Builder builder) {
        this.source = builder.source;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.cover = builder.cover;
        this.contentType = builder.contentType;
        this.contentId = builder.contentId;
    }

    /** The click data of the item, built from what the builder is given. */
    public static Builder builder(Object source) {
        return new Builder(source);
    }

    public static final class Builder {
        private final Object source;
        private String title;
        private String subtitle;
        private String cover;
        private String contentType;
        private String contentId;

        Builder(Object source) {
            this.source = source;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder cover(String cover) {
            this.cover = cover;
            return this;
        }

        public Builder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder contentId(String contentId) {
            this.contentId = contentId;
            return this;
        }

        public ClickData build() {
            return new ClickData(this);
        }
    }
}
