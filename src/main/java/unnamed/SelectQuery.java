package unnamed;

/**
 * A query's where clause with the values of its parameters.
 */
public final class SelectQuery {
    final String selection;
    final String[] args;

    public SelectQuery(String selection, String[] args) {
        this.selection = selection;
        this.args = args;
    }
}
