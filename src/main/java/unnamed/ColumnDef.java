package unnamed;

import android.support.annotation.NonNull;

/**
 * A column of a table of the app's SQLite databases: its name, SQL type and constraints, as its
 * table creates it.
 */
public final class ColumnDef {
    @NonNull
    public final String name;
    @NonNull
    public final String type;
    public boolean primaryKey;
    public boolean notNull;
    public String defaultValue;
    private boolean autoIncrement;
    private String reference;

    public ColumnDef(@NonNull String name, @NonNull String type) {
        this.name = name;
        this.type = type;
    }

    public final ColumnDef autoIncrement() {
        this.autoIncrement = true;
        return this;
    }

    /** The column holds the value of a column of another table. */
    public final ColumnDef references(@NonNull String table, @NonNull ColumnDef column) {
        this.reference = table + "(" + column.name + ")";
        return this;
    }

    /** The column as CREATE TABLE and ALTER TABLE write it. */
    public final String toSql() {
        StringBuilder sql = new StringBuilder(this.name).append(' ').append(this.type);
        if (this.primaryKey) {
            sql.append(" PRIMARY KEY");
            if (this.autoIncrement) {
                sql.append(" AUTOINCREMENT");
            }
        }
        if (this.notNull) {
            sql.append(" NOT NULL");
        }
        if (this.defaultValue != null) {
            sql.append(" DEFAULT ").append(this.defaultValue);
        }
        if (this.reference != null) {
            sql.append(" REFERENCES ").append(this.reference);
        }
        return sql.toString();
    }
}
