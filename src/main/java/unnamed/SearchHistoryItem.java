package unnamed;

/**
 * A query of the search history.
 */
public final class SearchHistoryItem {
    public final String text;

    public SearchHistoryItem(String text) {
        this.text = text;
    }
}
