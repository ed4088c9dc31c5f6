package unnamed;

/**
 * A query on a table of the content cache: its where clause with the values of its parameters,
 * and the columns that it reads (all when none).
 */
public final class QueryBuilder {
    final Table table;
    String[] columns;
    String selection;
    String[] args = new String[0];

    private QueryBuilder(Table table) {
        this.table = table;
    }

    public static QueryBuilder from(Table table) {
        return new QueryBuilder(table);
    }

    /** Adds the clauses, all of which a row must meet, and their values. */
    public final QueryBuilder where(SelectQuery... clauses) {
        for (SelectQuery clause : clauses) {
            this.selection = this.selection == null ? "(" + clause.selection + ")" : this.selection + " AND (" + clause.selection + ")";
            String[] args = new String[this.args.length + clause.args.length];
            System.arraycopy(this.args, 0, args, 0, this.args.length);
            System.arraycopy(clause.args, 0, args, this.args.length, clause.args.length);
            this.args = args;
        }
        return this;
    }
}
