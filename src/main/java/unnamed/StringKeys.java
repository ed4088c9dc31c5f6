package unnamed;

/**
 * Names of the API's request parameters.
 */
public final class StringKeys {
    /** The query of a search method. */
    public static final String SEARCH_QUERY = "q";

    private StringKeys() {
    }
}
