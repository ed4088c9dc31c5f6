package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * A query on a table of the content cache, or on a DAO's table: its where clause with the values
 * of its parameters, and the columns that it reads (all when none); on a DAO's table, also its
 * alias, joins and order.
 */
public final class QueryBuilder {
    final Table table;
    String tableName;
    public String tableAlias;
    String[] columns;
    String selection;
    String[] args = new String[0];
    private final StringBuilder joins = new StringBuilder();
    public String[] orderBy;

    private QueryBuilder(Table table) {
        this.table = table;
    }

    public static QueryBuilder from(Table table) {
        return new QueryBuilder(table);
    }

    public static QueryBuilder from(BaseDao dao) {
        QueryBuilder builder = new QueryBuilder(null);
        builder.tableName = dao.tableName;
        return builder;
    }

    /** Adds the clause, when there is one, with the values of its parameters. */
    public final QueryBuilder where(String selection, String[] args) {
        return selection == null ? this : where(new SelectQuery(selection, args == null ? new String[0] : args));
    }

    public final QueryBuilder join(JoinBuilder join) {
        this.joins.append(" JOIN ").append(join.table).append(join.alias == null ? "" : " " + join.alias).append(" ON ").append(join.condition);
        return this;
    }

    /** Runs the query on the DAO's table; the caller closes the cursor. */
    public final Cursor query(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("SELECT ");
        sql.append(this.columns == null || this.columns.length == 0 ? "*" : android.text.TextUtils.join(", ", this.columns));
        sql.append(" FROM ").append(this.tableName).append(this.tableAlias == null ? "" : " " + this.tableAlias).append(this.joins);
        if (this.selection != null) {
            sql.append(" WHERE ").append(this.selection);
        }
        StringBuilder order = new StringBuilder();
        for (String term : this.orderBy == null ? new String[0] : this.orderBy) {
            if (term != null && !term.isEmpty()) {
                order.append(order.length() == 0 ? " ORDER BY " : ", ").append(term);
            }
        }
        return db.rawQuery(sql.append(order).toString(), this.args);
    }

    /** A table joined to the query's, under an alias, on equal columns. */
    public static final class JoinBuilder {
        final String table;
        public String alias;
        String condition;

        private JoinBuilder(String table) {
            this.table = table;
        }

        public static JoinBuilder forTable(String table) {
            return new JoinBuilder(table);
        }

        public final JoinBuilder on(String alias, ColumnDef column, String otherAlias, ColumnDef otherColumn) {
            this.condition = alias + "." + column.name + "=" + otherAlias + "." + otherColumn.name;
            return this;
        }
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
