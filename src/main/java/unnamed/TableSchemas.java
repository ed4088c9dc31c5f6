/*
 * Defines the column names and CREATE TABLE statements for the cache database's ACCESS and ENTRY
 * tables. Each table class lists its columns as Column objects and, in a static block, turns that
 * list into createSql, which CacheInfoDatabaseHelper runs when it creates the database. The name
 * constants are also used directly in that helper's queries and migrations. The order of each
 * column list decides the column order in the created table.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;

/**
 * Tables schemas for cache database
 *
 */
public final class TableSchemas {

    /**
     * Access table schema.
     *
     */
    public static final class AccessTable {

        /**
         * Changing any of these names changes the SQL for new databases only; tables already
         * created on a device keep their old names.
         */
        @NonNull
        /* package */
        final static String TABLE_NAME = "ACCESS";

        @NonNull
        /* package */
        final static String ID = "ID";
        @NonNull
        /* package */
        final static String ENTRY_ID = "ENTRY_ID";
        @NonNull
        /* package */
        final static String TIMESTAMP = "TIMESTAMP";
        @NonNull
        /* package */
        final static String CACHE = "CACHE";

        /**
         * Must stay above the static block. Static initializers run in source order, so moving
         * this list below it would leave the list null when createSql is built.
         */
        @NonNull
        private static final List<Column> columns = new LinkedList<Column>() {
            {
                // An INTEGER PRIMARY KEY with AUTOINCREMENT makes ID a rowid alias whose values
                // SQLite does not reuse, and SQLite allows AUTOINCREMENT only on such a column.
                this.add(new Column(ID, "INTEGER", true, true));
                this.add(new Column(ENTRY_ID, "TEXT"));
                this.add(new Column(TIMESTAMP, "INTEGER"));
                this.add(new Column(CACHE, "TEXT"));
            }
        };

        @NonNull
        public static final String createSql;

        static {
            // Produces CREATE TABLE ACCESS (ID INTEGER PRIMARY KEY AUTOINCREMENT,ENTRY_ID
            // TEXT,TIMESTAMP INTEGER,CACHE TEXT).
            final StringBuilder builder = new StringBuilder();
            builder.append("CREATE TABLE").append(" ").append(TABLE_NAME).append(" (");
            for (final Column col : columns) {
                final StringBuilder colBuilder = new StringBuilder();
                colBuilder.append(col.name);
                colBuilder.append(" ");
                colBuilder.append(col.type);
                // Flags are appended in this order, so a key column reads "INTEGER PRIMARY KEY
                // AUTOINCREMENT", the order SQLite requires.
                if (col.primaryKey) {
                    colBuilder.append(" ");
                    colBuilder.append("PRIMARY KEY");
                }
                if (col.autoIncrement) {
                    colBuilder.append(" ");
                    colBuilder.append("AUTOINCREMENT");
                }
                builder.append(colBuilder.toString());
                builder.append(",");
            }
            // With an empty column list this would cut the opening parenthesis instead; both lists
            // here have columns.
            builder.setLength(builder.length() - 1);//Remove last ","
            builder.append(")");
            createSql = builder.toString();
        }
    }

    /**
     * Entry table schema.
     *
     */
    public static final class EntryTable {

        @NonNull
        /* package */
        final static String TABLE_NAME = "ENTRY";
        @NonNull
        /* package */
        final static String ID = "ID";
        @NonNull
        /* package */
        final static String MEDIA_ID = "MEDIA_ID";
        @NonNull
        /* package */
        final static String LOCAL_PATH = "LOCAL_PATH";
        @NonNull
        /* package */
        final static String TYPE = "TYPE";
        @NonNull
        /* package */
        final static String QUALITY = "QUALITY";
        @NonNull
        /* package */
        final static String STATUS = "STATUS";
        @NonNull
        /* package */
        final static String SIZE = "SIZE";
        @NonNull
        /* package */
        final static String CACHE = "CACHE";
        @NonNull
        /* package */
        final static String TIMESTAMP = "TIMESTAMP";
        @NonNull
        /* package */
        final static String METADATA = "METADATA";

        /**
         * The same static ordering rule as for the ACCESS list applies here.
         */
        @NonNull
        private static final List<Column> columns = new LinkedList<Column>() {
            {
                // ID is a TEXT primary key without AUTOINCREMENT, so callers supply the ids and
                // each must be unique. The migrations catch the constraint error raised on a
                // duplicate.
                this.add(new Column(ID, "TEXT", true, false));
                this.add(new Column(MEDIA_ID, "TEXT"));
                this.add(new Column(LOCAL_PATH, "TEXT"));
                this.add(new Column(TYPE, "TEXT"));
                this.add(new Column(QUALITY, "INTEGER"));
                this.add(new Column(STATUS, "INTEGER"));
                this.add(new Column(SIZE, "INTEGER"));
                this.add(new Column(CACHE, "TEXT"));
                this.add(new Column(TIMESTAMP, "INTEGER"));
                this.add(new Column(METADATA, "TEXT"));
            }
        };

        @NonNull
        public static final String createSql;

        static {
            // Produces CREATE TABLE ENTRY (ID TEXT PRIMARY KEY,MEDIA_ID TEXT,LOCAL_PATH TEXT,TYPE
            // TEXT,QUALITY INTEGER,STATUS INTEGER,SIZE INTEGER,CACHE TEXT,TIMESTAMP
            // INTEGER,METADATA TEXT).
            final StringBuilder builder = new StringBuilder();
            builder.append("CREATE TABLE").append(" ").append(TABLE_NAME).append(" (");
            for (final Column col : columns) {
                final StringBuilder colBuilder = new StringBuilder();
                colBuilder.append(col.name);
                colBuilder.append(" ");
                colBuilder.append(col.type);
                if (col.primaryKey) {
                    colBuilder.append(" ");
                    colBuilder.append("PRIMARY KEY");
                }
                if (col.autoIncrement) {
                    colBuilder.append(" ");
                    colBuilder.append("AUTOINCREMENT");
                }
                builder.append(colBuilder.toString());
                builder.append(",");
            }
            builder.setLength(builder.length() - 1);//Remove last ","
            builder.append(")");
            createSql = builder.toString();
        }
    }

    /**
     * Column representation (also used for PK)
     *
     */
    /* package */
    static final class Column {
        /**
         * Name and type are pasted into the statement unquoted, so they must be valid SQL
         * identifiers and type names.
         */
        @NonNull
        /* package */
        String name;
        @NonNull
        /* package */
        String type;
        /* package */
        boolean primaryKey;
        /* package */
        boolean autoIncrement;

        /**
         * Constructor for column without primary key.
         *
         * @param name Name of the column.
         * @param type SQL type of the column.
         */
        public Column(@NonNull final String name, @NonNull final String type) {
            // A plain column is neither a primary key nor auto-increment.
            this(name, type, false, false);
        }

        /**
         * Constructor for column.
         *
         * @param name          Name of the column.
         * @param type          SQL type of the column.
         * @param primaryKey    True if the column is a primary key, false otherwise.
         * @param autoIncrement True if auto increment is needed, false otherwise.
         */
        public Column(@NonNull final String name, @NonNull final String type, final boolean primaryKey,
               final boolean autoIncrement) {
            this.name = name;
            this.type = type;
            this.primaryKey = primaryKey;
            this.autoIncrement = autoIncrement;
        }
    }
}
