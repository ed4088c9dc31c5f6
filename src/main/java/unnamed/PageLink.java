package unnamed;

import android.os.Bundle;

/** A link to an app page: the deep link that opens it, with the page's title and the extras that its screen reads. */
public class PageLink {
    public final String uri;
    public final String title;
    public final Bundle extras = new Bundle();

    protected PageLink(String uri, String title) {
        this.uri = uri;
        this.title = title;
    }

    /** Builds the link of a path of the app's deep links. */
    public static class Builder {
        private final String path;
        protected String title;

        protected Builder(String path) {
            this.path = path;
        }

        public final Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        protected final String uri() {
            return "deezer://www.garlemex.com/" + this.path;
        }

        public PageLink build() {
            return new PageLink(uri(), this.title);
        }
    }
}
