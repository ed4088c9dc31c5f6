/*
 * Builds constant CREATE TABLE statements for four tables, USAGE, CONTAINER, MEDIA and
 * RELATIONSHIP, from lists of column descriptors. Each nested table class fills a column list,
 * then joins each column's toSql output with commas into CREATE_SQL when that class is
 * initialized. Column renders a name, a type and optional key flags. ForeignKeyColumn renders a
 * table-level FOREIGN KEY clause instead of a column.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public final class DatabaseSchema {
    /**
     * The third list entry is a constraint, not a column, so the statement is "CREATE TABLE USAGE
     * (ID INTEGER PRIMARY KEY AUTOINCREMENT,TIMESTAMP INTEGER,FOREIGN KEY (ID) REFERENCES
     * MEDIA(ID)  ON DELETE CASCADE)".
     */
    public static final class UsageTable {
        /**
         * COLUMNS must stay declared above CREATE_SQL. Static fields initialize in textual order,
         * so CREATE_SQL would otherwise read a null list and class initialization would fail. The
         * anonymous LinkedList subclass fills itself in its instance initializer.
         */
        private static final List<Column> COLUMNS = new LinkedList<Column>() {{

            add(new Column("ID", "INTEGER", true, true));
            add(new Column("TIMESTAMP", "INTEGER"));
            add(new ForeignKeyColumn("ID", "MEDIA", "ID"));

        }};

        /**
         * Entries are read by explicit index, not by looping. A column added to COLUMNS is left
         * out unless a matching append is added here. Removing one makes get throw
         * IndexOutOfBoundsException while the class initializes. The commas carry no trailing
         * space.
         */
        public static final String CREATE_SQL = new StringBuilder()
                .append("CREATE TABLE")
                .append(" ")
                .append("USAGE")
                .append(" (")
                .append(
                        new StringBuilder()
                                .append(COLUMNS.get(0).toSql())
                                .append(",")
                                .append(COLUMNS.get(1).toSql())
                                .append(",")
                                .append(COLUMNS.get(2).toSql())
                                .toString()
                )
                .append(")")
                .toString();

    }

    public static final class ContainerTable {
        private static final List<Column> COLUMNS = new LinkedList<Column>() {{

            add(new Column("ID",   "INTEGER", true, true));
            add(new Column("SYNC_ID", "TEXT"));
            add(new Column("TYPE",    "TEXT"));
            add(new Column("STATUS",  "TEXT"));
            add(new Column("TIMESTAMP", "INTEGER"));
            add(new Column("USER_ID", "TEXT"));
            add(new Column("CHECKSUM", "TEXT"));


        }};

        /**
         * Indices 0 to 6 cover all seven CONTAINER entries. Only ID is a key, and no foreign-key
         * clause is present.
         */
        public static final String CREATE_SQL = new StringBuilder()
                .append("CREATE TABLE")
                .append(" ")
                .append("CONTAINER")
                .append(" (")
                .append(
                        new StringBuilder()
                               .append(COLUMNS.get(0).toSql())
                               .append(",")
                               .append(COLUMNS.get(1).toSql())
                               .append(",")
                               .append(COLUMNS.get(2).toSql())
                               .append(",")
                               .append(COLUMNS.get(3).toSql())
                               .append(",")
                               .append(COLUMNS.get(4).toSql())
                               .append(",")
                               .append(COLUMNS.get(5).toSql())
                               .append(",")
                               .append(COLUMNS.get(6).toSql())
                               .toString()
                )
                .append(")")
                .toString();
    }

    public static final class MediaTable {
        private static final List<Column> COLUMNS = new LinkedList<Column>() {{

            add(new Column("ID",           "INTEGER", true,  true));
            add(new Column("MEDIA_ID",      "TEXT"));
            add(new Column("MEDIA_QUALITY", "INTEGER"));
            add(new Column("MEDIA_URL",     "TEXT"));
            add(new Column("STATUS",        "INTEGER"));
            add(new Column("MEDIA_TYPE",    "TEXT"));
            add(new Column("USER_ID",       "TEXT"));
            add(new Column("MEDIA_METADATA", "TEXT"));
        }};

        /**
         * Indices 0 to 7 cover all eight MEDIA entries. The ID column here is the one that the
         * USAGE foreign key references.
         */
        public static final String CREATE_SQL = new StringBuilder()
                .append("CREATE TABLE")
                .append(" ")
                .append("MEDIA")
                .append(" (")
                .append(
                        new StringBuilder()
                               .append(COLUMNS.get(0).toSql())
                               .append(",")
                               .append(COLUMNS.get(1).toSql())
                               .append(",")
                               .append(COLUMNS.get(2).toSql())
                               .append(",")
                               .append(COLUMNS.get(3).toSql())
                               .append(",")
                               .append(COLUMNS.get(4).toSql())
                               .append(",")
                               .append(COLUMNS.get(5).toSql())
                               .append(",")
                               .append(COLUMNS.get(6).toSql())
                               .append(",")
                               .append(COLUMNS.get(7).toSql())
                               .toString()
                )
                .append(")")
                .toString();
    }

    public static final class RelationshipTable {
        private static final List<Column> COLUMNS = new LinkedList<Column>() {{

            add(new Column("ID",           "INTEGER", true,  true));
            add(new Column("MEDIA_ID",      "INTEGER"));
            add(new Column("PARENT_ID",     "INTEGER"));
            add(new Column("RELATIONSHIP",  "TEXT"));

        }};

        /**
         * MEDIA_ID and PARENT_ID are plain INTEGER columns here, with no FOREIGN KEY clause in
         * this list, so this statement declares no cascading deletes.
         */
        public static final String CREATE_SQL = new StringBuilder()
                .append("CREATE TABLE")
                .append(" ")
                .append("RELATIONSHIP")
                .append(" (")
                .append(
                        new StringBuilder()
                               .append(COLUMNS.get(0).toSql())
                               .append(",")
                               .append(COLUMNS.get(1).toSql())
                               .append(",")
                               .append(COLUMNS.get(2).toSql())
                               .append(",")
                               .append(COLUMNS.get(3).toSql())
                               .toString()
                )
                .append(")")
                .toString();
    }

    /**
     * The fields are not final but are only assigned in the constructor, so a Column's rendered
     * SQL never changes after construction.
     */
    static class Column {
        private String name;
        private String type;
        private boolean primaryKey;
        private boolean autoIncrement;

        public Column(final String name, final String type) {
            this(name, type, false, false);
        }

        public Column(final String name, final String type, final boolean primaryKey, final boolean autoIncrement) {
            this.name = name;
            this.type = type;
            this.primaryKey = primaryKey;
            this.autoIncrement = autoIncrement;
        }

        /**
         * Flags are appended independently and in a fixed order. ("ID", "INTEGER", true, true)
         * gives "ID INTEGER PRIMARY KEY AUTOINCREMENT", and ("SYNC_ID", "TEXT") gives "SYNC_ID
         * TEXT". An autoIncrement flag without primaryKey would still append AUTOINCREMENT.
         */
        public String toSql() {
            final StringBuilder builder = new StringBuilder();
            builder.append(this.name);
            builder.append(" ");
            builder.append(this.type);

            if (this.primaryKey) {
                builder.append(" ");
                builder.append("PRIMARY KEY");
            }

            if (this.autoIncrement) {
                builder.append(" ");
                builder.append("AUTOINCREMENT");
            }

            return builder.toString();
        }
    }

    static final class ForeignKeyColumn extends Column {
        private final String column;
        private final String refTable;
        private final String refColumn;

        public ForeignKeyColumn(final String column, final String refTable, final String refColumn) {
            // The superclass receives the column name and the type "FOREIGN" with both flags
            // false, but the final toSql override below never reads those inherited fields.
            super(column, "FOREIGN");

            this.column = column;
            this.refTable = refTable;
            this.refColumn = refColumn;
        }

        @Override
        public final String toSql() {
            // For ("ID", "MEDIA", "ID") this returns "FOREIGN KEY (ID) REFERENCES MEDIA(ID)  ON
            // DELETE CASCADE", and the table's CREATE_SQL inserts it between commas like any
            // column.
            return new StringBuilder()
                .append("FOREIGN KEY (")
                .append(this.column)
                .append(") REFERENCES ")
                .append(this.refTable)
                .append("(")
                .append(this.refColumn)
                .append(") ")
                .append(" ON DELETE CASCADE")
                .toString();
        }
    }
}
