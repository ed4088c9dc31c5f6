package unnamed;

import android.os.Bundle;

/**
 * Opens search on home with the given query; a type (album, artist, play) narrows what the query
 * looks for.
 */
public final class SearchLogRequestBuilder extends BaseLogRequestBuilder {
    private final String query;
    public String type;

    public SearchLogRequestBuilder(String query) {
        this.query = query;
    }

    @Override
    public final LogRequest build() {
        Bundle extras = new Bundle();
        extras.putString("query", this.query);
        extras.putString("type", this.type);
        return home("search", extras);
    }
}
