package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * A table of the content cache that is kept in a database in memory: one row a record, under the
 * record's id, with each of its columns holding the JSON of the part of the record that it names.
 * A query on it reads the columns that it projects back into one record.
 */
public class BaseTable<S> extends Table<S, String> {
    private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final String name;
    private final Class<S> recordType;
    private final Column idColumn = new Column("id");
    private final Column[] columns;
    private SQLiteDatabase database;

    public BaseTable(String name, Class<S> recordType, Transformer<S, String> idOf, Column... columns) {
        super(idOf);
        this.name = name;
        this.recordType = recordType;
        this.columns = columns;
    }

    private synchronized SQLiteDatabase database() {
        if (this.database == null) {
            this.database = SQLiteDatabase.create(null);
            StringBuilder sql = new StringBuilder("CREATE TABLE ").append(this.name).append(" (").append(this.idColumn.name).append(" TEXT PRIMARY KEY");
            for (Column column : this.columns) {
                sql.append(", ").append(column.name).append(" TEXT");
            }
            this.database.execSQL(sql.append(")").toString());
        }
        return this.database;
    }

    public final Column getIdColumn() {
        return this.idColumn;
    }

    /** The record of the first row that the query selects, read from the columns that it projects (all when none), or null. */
    public final S querySingle(QueryBuilder query) {
        String[] projection = query.columns;
        if (projection == null || projection.length == 0) {
            projection = new QueryModifier.Projection(this.columns).apply(query).columns;
        }
        Cursor cursor = database().query(this.name, projection, query.selection, query.args, null, null, null, "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            S record = null;
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String json = cursor.getString(i);
                if (json != null) {
                    record = record == null ? MAPPER.readValue(json, this.recordType) : MAPPER.readerForUpdating(record).<S>readValue(json);
                }
            }
            return record;
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable row of " + this.name, e);
        } finally {
            cursor.close();
        }
    }
}
