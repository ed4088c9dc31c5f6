package unnamed;

import android.net.Uri;

public final class SearchPageLink {
    private SearchPageLink() {
    }

    /** The full search page of a query; an autocomplete search keeps the query as typed. */
    public static final class Builder extends PageLink.Builder {
        public boolean autocomplete;

        public Builder(SearchQuery query) {
            super("search/" + Uri.encode(query.query));
        }
    }
}
