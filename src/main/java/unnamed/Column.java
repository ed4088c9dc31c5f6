package unnamed;

/**
 * A column of a table of the content cache, by name.
 */
public final class Column {
    public final String name;

    public Column(String name) {
        this.name = name;
    }
}
