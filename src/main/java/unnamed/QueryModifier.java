package unnamed;

/**
 * Changes a query before it runs.
 */
public interface QueryModifier {
    QueryBuilder apply(QueryBuilder query);

    /** Makes the query read only the given columns. */
    final class Projection implements QueryModifier {
        private final Column[] columns;

        public Projection(Column... columns) {
            this.columns = columns;
        }

        @Override
        public final QueryBuilder apply(QueryBuilder query) {
            query.columns = new String[this.columns.length];
            for (int i = 0; i < this.columns.length; i++) {
                query.columns[i] = this.columns[i].name;
            }
            return query;
        }
    }
}
