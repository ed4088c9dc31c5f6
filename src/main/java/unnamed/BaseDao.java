package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;

/**
 * The access to one table of a {@link BaseDatabase}: it creates the table from its columns, and
 * inserts, queries and deletes its rows (entities of type E).
 */
public abstract class BaseDao<E, D extends BaseDatabase> {
    @NonNull
    protected final D database;
    /** The database, as the provider opens its transactions on it. */
    @NonNull
    public final D dbHelper;
    @NonNull
    public final String tableName;
    @NonNull
    final ColumnDef[] columnDefs;
    /** The names of the columns, in the table's order. */
    @NonNull
    public final String[] columns;

    protected BaseDao(@NonNull D database, @NonNull String tableName, @NonNull ColumnDef[] columns) {
        this.database = database;
        this.dbHelper = database;
        this.tableName = tableName;
        this.columnDefs = columns;
        this.columns = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            this.columns[i] = columns[i].name;
        }
    }

    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(this.tableName).append(" (");
        for (int i = 0; i < this.columnDefs.length; i++) {
            sql.append(i == 0 ? "" : ", ").append(this.columnDefs[i].toSql());
        }
        db.execSQL(sql.append(")").toString());
    }

    /** A table that the older version lacked is created; each DAO adds what else it changed. */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    protected final void addColumn(SQLiteDatabase db, ColumnDef column) {
        db.execSQL("ALTER TABLE " + this.tableName + " ADD COLUMN " + column.toSql());
    }

    /** Inserts the row, or replaces the one of the same key; its row id, or -1 when it failed. */
    public final long insertRow(ContentValues values) {
        try {
            return this.database.getWritableDatabase().insertWithOnConflict(this.tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLiteException e) {
            Logger2.error(e);
            return -1;
        }
    }

    public final long insert(ContentValues values) {
        return insertRow(values);
    }

    /** Deletes the rows that the selection picks; the number deleted. */
    public final int delete(String selection, String[] selectionArgs) {
        return this.database.getWritableDatabase().delete(this.tableName, selection, selectionArgs);
    }

    /** The rows that the selection picks, in the order asked; the caller closes the cursor. */
    public Cursor query(String[] columns, String selection, String[] selectionArgs, String sortOrder) {
        return this.database.getReadableDatabase().query(this.tableName, columns, selection, selectionArgs, null, null, sortOrder);
    }

    public final void clear(SQLiteDatabase db) {
        db.delete(this.tableName, null, null);
    }
}
