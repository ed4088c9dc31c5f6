package unnamed;

/**
 * A search that many users make now, as the search screen offers it.
 */
public final class TrendingSearch {
    private final String text;

    public TrendingSearch(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }
}
