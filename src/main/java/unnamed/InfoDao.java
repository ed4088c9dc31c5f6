/*
 * A key-value store in the INFO table, with one row per key because KEY is the primary key. Writes
 * go through insertRow, reads query by key, and deletes match one key or a set of keys using bound
 * arguments. InfoCursor maps rows into InfoEntity objects.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;

import java.util.Locale;

public class InfoDao extends BaseDao<InfoEntity, AudioQueueDatabase> {
	private static final String TAG = InfoDao.class.getSimpleName();

	public InfoDao(@NonNull AudioQueueDatabase database) {
		super(database, "INFO", InfoColumns.allColumns);
	}

	public static EntityCursor<InfoEntity> wrapCursor(Cursor cursor) {
		return new InfoCursor(cursor);
	}

	public static void fillValues(ContentValues cv, String key, String info) {
		ContentValuesUtils.put(cv, InfoColumns.keyColumn.name, key, true);
		ContentValuesUtils.put(cv, InfoColumns.infoColumn.name, info, true);
	}

	public final long insert(String key, String info) {
		ContentValues cv = new ContentValues(2);
		fillValues(cv, key, info);
		return insertRow(cv);
	}

	/**
	 * Returns the INFO text of the first row with this key, or null when there is none. The cursor
	 * is closed before returning.
	 */
	public final String getValueByKey(String key) {
		Cursor cursor = queryByKey(new String[]{InfoColumns.infoColumn.name}, key);
		String result = null;
		if (cursor.moveToFirst()) {
			result = cursor.getString(0);
		}
		CursorCloser.closeQuietly(cursor);
		return result;
	}

	/**
	 * Binds the key as the argument of KEY=?, so keys containing quotes need no escaping. Returns
	 * null after logging if SQLite throws.
	 */
	public final Cursor queryByKey(String[] columns, String key) {
		SQLiteDatabase db = super.database.getReadableDatabase();
		try {
			QueryBuilder builder = QueryBuilder.from(this);
			builder.columns = columns;
			return builder.where(String.format(Locale.US, "%s=?", InfoColumns.keyColumn.name), new String[]{key}).query(db);
		} catch (SQLiteException e) {
			Logger2.log(e);
			return null;
		}
	}

	/** Inserts each row, replacing the one of the same key; the number of rows written. */
	public final int bulkInsert(ContentValues[] values) {
		int count = 0;
		for (ContentValues value : values) {
			// Writes that return -1 are not counted: three values with one failure give 2.
			if (upsert(value) != -1) {
				count++;
			}
		}
		return count;
	}

	public final long upsert(ContentValues values) {
		return insertRow(values);
	}

	public final int deleteByKey(String key) {
		return delete(String.format(Locale.US, "%s=?", InfoColumns.keyColumn.name), new String[]{key});
	}

	/**
	 * Builds one placeholder per key: three keys give KEY IN (?,?,?), bound to the keys in order.
	 * With no keys nothing is deleted and 0 is returned.
	 */
	public final int deleteKeys(@NonNull String... keys) {
		int rowsDeleted = 0;
		if (keys.length > 0) {
			boolean first = true;
			StringBuilder sb = new StringBuilder(InfoColumns.keyColumn.name).append(" IN (");
			for (int i = 0; i < keys.length; ++i) {
				if (first) first = false;
				else sb.append(",");
				sb.append("?");
			}
			sb.append(")");
			rowsDeleted += delete(sb.toString(), keys);
		}
		return rowsDeleted;
	}

	public interface InfoColumns {
		ColumnDef keyColumn = createKeyColumn();
		ColumnDef infoColumn = new ColumnDef("INFO", "TEXT");
		ColumnDef[] allColumns = {keyColumn, infoColumn,};

		static ColumnDef createKeyColumn() {
			ColumnDef column = new ColumnDef("KEY", "TEXT");
			column.notNull = true;
			column.primaryKey = true;
			return column;
		}
	}

	/**
	 * Maps INFO rows into InfoEntity objects, with key and value as stored.
	 */
	static final class InfoCursor extends EntityCursor<InfoEntity> {

		// column locations
		private int keyIndex;
		private int valueIndex;

		protected InfoCursor(Cursor cursor) {
			super(cursor);
		}

		protected final void loadColumnIndexes() {
			keyIndex = getColumnIndex(InfoColumns.keyColumn);
			valueIndex = getColumnIndex(InfoColumns.infoColumn);
		}

		@NonNull
		@Override
		protected final InfoEntity newEntity() {
			return new InfoEntity();
		}

		@Override
		public final void populate(@NonNull InfoEntity entity) {
			entity.key = getString(keyIndex);
			entity.value = getString(valueIndex);
		}
	}
}
