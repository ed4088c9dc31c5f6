/*
 * Stores playable items' audio contexts in the AUDIO_CONTEXTS table and reads them back.
 * fillValues turns a PlayableItem into ContentValues. upsert looks for a row whose columns other
 * than TIMESTAMP_SEC all match those values, and writes with that row's ID when it finds one.
 * AudioContextCursor maps each cursor row back into an AudioContextEntity. AudioContextColumns is
 * the one list of column definitions used by the constructor, the upgrade step, the writers and
 * the cursor. Enum columns are stored two ways: context and container types by name, the listen
 * type by ordinal.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AudioContextDao extends BaseDao<AudioContextEntity, AudioQueueDatabase> {

	private static final String TAG = AudioContextDao.class.getSimpleName();

	@NonNull
	private final MessageLogger errorHandler;

	/**
	 * Binds the DAO to the AUDIO_CONTEXTS table with the eight columns of
	 * AudioContextColumns.allColumns.
	 */
	public AudioContextDao(@NonNull AudioQueueDatabase database, @NonNull MessageLogger errorHandler) {
		super(database, "AUDIO_CONTEXTS", AudioContextColumns.allColumns);
		this.errorHandler = errorHandler;
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onUpgrade(db, oldVersion, newVersion);

		// Databases created before schema version 4 have no TIMESTAMP_SEC column, so an upgrade
		// from 3 to 5, for example, adds it here after the base upgrade has run.
		if (oldVersion < 4) {
			addColumn(db, AudioContextColumns.timestampColumn);
		}
	}

	public static EntityCursor<AudioContextEntity> wrapCursor(Cursor cursor, @NonNull MessageLogger messageLogger) {
		return new AudioContextCursor(cursor, messageLogger);
	}

	/**
	 * Writes the item's fields under this table's column names: the context label goes to
	 * LISTEN_ID, the content ID to CONTAINER_ID, and the listen type as its ordinal. No ID is
	 * written, so the row ID comes from the insert or from upsert's lookup.
	 */
	public static void fillValues(@NonNull ContentValues values,
								  @NonNull PlayableItem item,
								  @Nullable Clock clock) {
		ContentValuesUtils.put(values, AudioContextColumns.contextIdColumn.name, item.getId(), false);
		ContentValuesUtils.put(values, AudioContextColumns.contextNameColumn.name, item.getListenContext().name(), false);
		ContentValuesUtils.put(values, AudioContextColumns.listenIdColumn.name, item.getContextLabel(), false);
		// A missing container type is stored as null, which the cursor reads back as Unknown.
		String containerType = item.getContainerType() == null ? null : item.getContainerType().name();
		ContentValuesUtils.put(values, AudioContextColumns.containerTypeColumn.name, containerType, false);
		ContentValuesUtils.put(values, AudioContextColumns.containerIdColumn.name, item.getContentId(), false);
		ContentValuesUtils.put(values, AudioContextColumns.listenTypeColumn.name, item.getListenType().ordinal(), false);
		// The timestamp is in whole seconds, truncated: a clock at 1,234,567 ms gives 1234.
		// Without a clock the key is left out, and the column's declared default of -1 applies.
		if (clock != null) {
			values.put(AudioContextColumns.timestampColumn.name, clock.currentTimeMillis() / 1000);
		}
	}

	/**
	 * Reads the row at the cursor's current position, so the caller must already have moved onto a
	 * row. The cast holds because wrapCursor always builds an AudioContextCursor.
	 */
	public static AudioContextEntity fromCursor(Cursor cursor, @NonNull MessageLogger messageLogger) {
		AudioContextCursor audioContextCursor = (AudioContextCursor) wrapCursor(cursor, messageLogger);
		return audioContextCursor.getEntity();
	}

	@NonNull
	@WorkerThread
	public static List<AudioContextEntity> listFromCursor(@Nullable Cursor cursor, @NonNull MessageLogger messageLogger) {
		// A null cursor, or one with no rows, gives an empty immutable list. Otherwise every row
		// from the first is read, which leaves the cursor past the last row. The cursor is not
		// closed here.
		if (cursor == null || cursor.moveToFirst() == false) {
			return Collections.emptyList();
		}

		List<AudioContextEntity> result = new ArrayList<>(cursor.getCount());
		AudioContextCursor audioContextCursor = (AudioContextCursor) wrapCursor(cursor, messageLogger);
		do {
			result.add(audioContextCursor.getEntity());
		} while (cursor.moveToNext());
		return result;
	}

	/**
	 * Finds an existing row equal to cv in every column but TIMESTAMP_SEC. If one exists, its ID
	 * is put into cv, changing the caller's object, so the insert carries that row's ID instead of
	 * taking a new one. The lookup and the write share one transaction. Returns insertRow's
	 * result, or -1 when a SQLiteException is logged; in that case the transaction is never marked
	 * successful and is rolled back.
	 */
	public final long upsert(ContentValues cv) {
		long rowId = -1;
		Cursor c = null;
		SQLiteDatabase db = super.database.getWritableDatabase();
		db.beginTransaction();
		try {
			QueryBuilder builder = QueryBuilder.from(this);
			builder.columns = new String[]{AudioContextColumns.idColumn.name};
			// TIMESTAMP_SEC changes on each write, so it is left out of the match; otherwise a
			// refreshed timestamp would never find the earlier row.
			String[] ignoredColumns = {AudioContextColumns.timestampColumn.name};
			Set<String> columnsToIgnore = new LinkedHashSet<>();
			if (!ArrayUtils.isEmpty(ignoredColumns)) {
				Collections.addAll(columnsToIgnore, ignoredColumns);
			}

			List<String> valuesAsStrings = new ArrayList<>(cv.size());
			StringBuilder sb = new StringBuilder();
			int i = 0;
			// Values are bound as strings, and a null value is matched with IS NULL instead of
			// being bound. An empty cv gives an empty WHERE clause.
			for (Map.Entry<String, Object> entry : cv.valueSet()) {
				String col = entry.getKey();
				if (columnsToIgnore.contains(col)) continue;
				// i counts only the columns that made it into the clause, so a skipped column
				// never leaves a leading AND. Example: {CONTEXT_ID="x", CONTAINER_TYPE=null,
				// LISTEN_TYPE=2, TIMESTAMP_SEC=9} gives CONTEXT_ID=? AND CONTAINER_TYPE IS NULL
				// AND LISTEN_TYPE=? with arguments "x" and "2", in the map's iteration order.
				if (i > 0) sb.append(" AND ");
				if (entry.getValue() == null) {
					sb.append(col).append(" IS NULL");
				} else {
					sb.append(col).append('=').append('?');
					valuesAsStrings.add(String.valueOf(entry.getValue()));
				}
				++i;
			}
			c = builder.where(sb.toString(), valuesAsStrings.toArray(new String[valuesAsStrings.size()])).query(db);
			// If several rows match, only the first one's ID is used.
			if (c.moveToFirst()) {
				rowId = c.getLong(c.getColumnIndex(AudioContextColumns.idColumn.name));
				cv.put(AudioContextColumns.idColumn.name, rowId);
			}
			rowId = insertRow(cv);
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			Logger2.log(e);
		} finally {
			CursorCloser.closeQuietly(c);
			db.endTransaction();
		}
		return rowId;
	}

	/**
	 * Column definitions shared by the table, the upgrade, the writers and the cursor. allColumns
	 * fixes the column order given to the base DAO.
	 */
	public interface AudioContextColumns {
		ColumnDef idColumn = createIdColumn();
		ColumnDef contextIdColumn = createContextIdColumn();
		ColumnDef contextNameColumn = createContextNameColumn();
		ColumnDef containerTypeColumn = new ColumnDef("CONTAINER_TYPE", "TEXT");
		ColumnDef containerIdColumn = new ColumnDef("CONTAINER_ID", "TEXT");
		ColumnDef listenIdColumn = new ColumnDef("LISTEN_ID", "TEXT");
		ColumnDef listenTypeColumn = createListenTypeColumn();
		ColumnDef timestampColumn = createTimestampColumn();

		ColumnDef[] allColumns = {idColumn, contextIdColumn, contextNameColumn, containerTypeColumn, containerIdColumn, listenIdColumn, listenTypeColumn, timestampColumn,};

		/**
		 * ID is an autoincrementing integer primary key: the value upsert reads back and the
		 * column ChannelDao's AUDIO_CONTEXT_ID references.
		 */
		static ColumnDef createIdColumn() {
			ColumnDef column = new ColumnDef("ID", "INTEGER");
			column.primaryKey = true;
			return column.autoIncrement();
		}

		static ColumnDef createContextIdColumn() {
			ColumnDef column = new ColumnDef("CONTEXT_ID", "TEXT");
			column.notNull = true;
			return column;
		}

		static ColumnDef createContextNameColumn() {
			ColumnDef column = new ColumnDef("CONTEXT_NAME", "TEXT");
			column.notNull = true;
			return column;
		}

		static ColumnDef createListenTypeColumn() {
			ColumnDef column = new ColumnDef("LISTEN_TYPE", "INTEGER");
			column.notNull = true;
			return column;
		}

		/**
		 * The type check guards the default: -1 is an integer literal, so it is only accepted on
		 * an INTEGER column. The same -1 is AudioContextEntity's "no timestamp" value.
		 */
		static ColumnDef createTimestampColumn() {
			ColumnDef column = new ColumnDef("TIMESTAMP_SEC", "INTEGER");
			if (!column.type.equals("INTEGER")) {
				throw new SQLiteConstraintException("Cannot have a default long with a type != int");
			}
			column.defaultValue = "-1";
			return column;
		}
	}

	/**
	 * Reads AUDIO_CONTEXTS rows into AudioContextEntity objects, using the column positions cached
	 * by loadColumnIndexes.
	 */
	public static final class AudioContextCursor extends EntityCursor<AudioContextEntity> {
		@NonNull
		private final MessageLogger errorHandler;

		// column locations
		private int rowIdIndex;
		private int contextIdIndex;
		private int contextNameIndex;
		private int containerTypeIndex;
		private int containerIdIndex;
		private int listenTypeIndex;
		private int listenIdIndex;
		private int timestampIndex;

		protected AudioContextCursor(Cursor cursor, @NonNull MessageLogger errorHandler) {
			super(cursor);
			this.errorHandler = errorHandler;
		}

		protected final void loadColumnIndexes() {
			rowIdIndex = getColumnIndex(AudioContextColumns.idColumn);
			contextIdIndex = getColumnIndex(AudioContextColumns.contextIdColumn);
			contextNameIndex = getColumnIndex(AudioContextColumns.contextNameColumn);
			listenIdIndex = getColumnIndex(AudioContextColumns.listenIdColumn);
			containerTypeIndex = getColumnIndex(AudioContextColumns.containerTypeColumn);
			containerIdIndex = getColumnIndex(AudioContextColumns.containerIdColumn);
			listenTypeIndex = getColumnIndex(AudioContextColumns.listenTypeColumn);
			timestampIndex = getColumnIndex(AudioContextColumns.timestampColumn);
		}

		@NonNull
		private PlayableItem.ContextType parseContextType(@NonNull String typeString) {
			try {
				return PlayableItem.ContextType.valueOf(typeString);
			} catch (IllegalArgumentException e) {
				errorHandler.logException(e);
				return PlayableItem.ContextType.UNKNOWN;
			}
		}

		@NonNull
		@Override
		protected final AudioContextEntity newEntity() {
			return new AudioContextEntity();
		}

		@Override
		public final void populate(@NonNull AudioContextEntity entity) {
			entity.rowId = getLong(rowIdIndex);
			entity.contextId = getString(contextIdIndex);
			entity.contextType = parseContextType(getString(contextNameIndex));
			// The LISTEN_ID column goes into contextName, which getContextLabel returns, so the value
			// makes a full round trip.
			entity.contextName = getString(listenIdIndex);
			String containerTypeString = getString(containerTypeIndex);
			// A null CONTAINER_TYPE reads as Unknown; a non-null name is passed straight to
			// valueOf.
			entity.containerType = containerTypeString == null ? PlayableItem.ContainerType.Unknown : PlayableItem.ContainerType.valueOf(containerTypeString);
			entity.containerId = getString(containerIdIndex);
			// LISTEN_TYPE holds the ordinal written by fillValues and is used as an index into
			// values(); MOD's ordinal is the fallback passed to getInt. A stored 2 reads as
			// whichever constant is declared third, so reordering ListenType changes what stored
			// rows mean.
			final int listenTypeOrdinal = getInt(listenTypeIndex, PlayableItem.ListenType.MOD.ordinal());
			entity.listenType = PlayableItem.ListenType.values()[listenTypeOrdinal];

			// A null TIMESTAMP_SEC reads as -1, the same value as the column default.
			Long timestamp = CursorCloser.getLongOrNull(cursor, timestampIndex);
			entity.timestampSec = timestamp == null ? -1 : timestamp;
		}
	}
}
