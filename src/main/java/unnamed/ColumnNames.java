package unnamed;

/**
 * Columns of the cache's tables.
 */
public enum ColumnNames {
    ID("id"),
    TITLE("title"),
    USER_ID("user_id"),
    IS_CACHED("is_cached");

    public final String name;

    ColumnNames(String name) {
        this.name = name;
    }
}
