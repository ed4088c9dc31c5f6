package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * DAO for the QUEUE table: the tracks of the audio queue, in the order of their POSITION, each
 * referring to its row in AUDIO_CONTEXTS.
 */
public class QueueDao extends BaseDao<QueueTrackEntity, AudioQueueDatabase> {

	public QueueDao(@NonNull AudioQueueDatabase database) {
		super(database, "QUEUE_TRACKS", QueueColumns.allColumns);
	}

	public static EntityCursor<QueueTrackEntity> wrapCursor(Cursor cursor) {
		return new QueueCursor(cursor);
	}

	public static QueueTrackEntity fromCursor(Cursor cursor) {
		return wrapCursor(cursor).getEntity();
	}

	public static void fillValues(ContentValues cv, QueueTrackEntity track, int position, Long audioContextId) {
		ContentValuesUtils.put(cv, QueueColumns.uniqueIdColumn.name, track.uniqueId, false);
		ContentValuesUtils.put(cv, QueueColumns.titleColumn.name, track.title, true);
		ContentValuesUtils.put(cv, QueueColumns.artistNameColumn.name, track.artistName, true);
		ContentValuesUtils.put(cv, QueueColumns.albumTitleColumn.name, track.albumTitle, true);
		ContentValuesUtils.put(cv, QueueColumns.albumIdColumn.name, track.albumId, true);
		ContentValuesUtils.put(cv, QueueColumns.artistIdColumn.name, track.artistId, true);
		ContentValuesUtils.put(cv, QueueColumns.sourceUrlColumn.name, track.sourceUrl, true);
		ContentValuesUtils.put(cv, QueueColumns.positionColumn.name, position, false);
		ContentValuesUtils.put(cv, QueueColumns.audioContextIdColumn.name, audioContextId, true);
		ContentValuesUtils.put(cv, QueueColumns.labelsColumn.name, track.labels == null ? null : QueueTrackEntity.serializeLabels(track), true);
		ContentValuesUtils.put(cv, QueueColumns.typeColumn.name, track.typeCode, true);
		ContentValuesUtils.put(cv, QueueColumns.contentTypeColumn.name, track.contentType, true);
	}

	/** The tracks with their audio contexts (alias T joined to A), so that a row reads as a whole entry. */
	@Override
	public final Cursor query(String[] columns, String selection, String[] selectionArgs, String sortOrder) {
		QueryBuilder builder = QueryBuilder.from(this);
		builder.tableAlias = "T";
		builder.columns = columns;
		QueryBuilder.JoinBuilder join = QueryBuilder.JoinBuilder.forTable("AUDIO_CONTEXTS");
		join.alias = "A";
		QueryBuilder joined = builder.where(selection, selectionArgs)
				.join(join.on("T", QueueColumns.audioContextIdColumn, "A", AudioContextDao.AudioContextColumns.idColumn));
		joined.orderBy = sortOrder == null ? null : new String[]{sortOrder};
		return joined.query(super.database.getReadableDatabase());
	}

	public final int update(ContentValues values, String selection, String[] selectionArgs) {
		return super.database.getWritableDatabase().update(this.tableName, values, selection, selectionArgs);
	}

	public final int deleteWhere(String selection, String[] selectionArgs) {
		return delete(selection, selectionArgs);
	}

	private int count() {
		return (int) DatabaseUtils.queryNumEntries(super.database.getReadableDatabase(), this.tableName);
	}

	/** Moves the rows from the position on by the offset, in the play order and the original one. */
	private void shift(SQLiteDatabase db, String column, int from, int offset) {
		db.execSQL("UPDATE " + this.tableName + " SET " + column + " = " + column + " + ? WHERE " + column + " >= ?",
				new Object[]{offset, from});
	}

	private void insertRow(SQLiteDatabase db, ContentValues value, int position, int originalPosition) {
		ContentValues row = new ContentValues(value);
		row.put(QueueColumns.positionColumn.name, position);
		row.put(QueueColumns.originalPositionColumn.name, originalPosition);
		db.insert(this.tableName, null, row);
	}

	/** Inserts the rows in their order from the index on; the number inserted. */
	public final int insertAt(ContentValues[] values, int index) {
		SQLiteDatabase db = super.database.getWritableDatabase();
		db.beginTransaction();
		try {
			shift(db, QueueColumns.positionColumn.name, index, values.length);
			shift(db, QueueColumns.originalPositionColumn.name, index, values.length);
			for (int i = 0; i < values.length; i++) {
				insertRow(db, values[i], index + i, index + i);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return values.length;
	}

	public final int append(ContentValues[] values) {
		return insertAt(values, count());
	}

	/** Replaces the whole queue with the rows, in their order. */
	public final int replaceAll(ContentValues[] values) {
		SQLiteDatabase db = super.database.getWritableDatabase();
		db.beginTransaction();
		try {
			clear(db);
			for (int i = 0; i < values.length; i++) {
				insertRow(db, values[i], i, i);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return values.length;
	}

	/**
	 * A shuffled queue takes each row at a random place after the current position; in the
	 * original order it comes last. The positions where the rows went.
	 */
	public final int[] insertAllAt(ContentValues[] values, int position) {
		int[] positions = new int[values.length];
		Random random = new Random();
		SQLiteDatabase db = super.database.getWritableDatabase();
		db.beginTransaction();
		try {
			int total = count();
			for (int i = 0; i < values.length; i++) {
				int at = position + 1 + random.nextInt(total - position);
				shift(db, QueueColumns.positionColumn.name, at, 1);
				insertRow(db, values[i], at, total);
				positions[i] = at;
				total++;
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return positions;
	}

	/** The row ids in the order of the column. */
	private List<Long> rowIds(SQLiteDatabase db, String orderColumn) {
		List<Long> ids = new ArrayList<>();
		Cursor cursor = db.query(this.tableName, new String[]{QueueColumns.idColumn.name}, null, null, null, null, orderColumn + " ASC");
		while (cursor.moveToNext()) {
			ids.add(cursor.getLong(0));
		}
		cursor.close();
		return ids;
	}

	private void renumber(SQLiteDatabase db, List<Long> ids, String column) {
		for (int i = 0; i < ids.size(); i++) {
			ContentValues value = new ContentValues(1);
			value.put(column, i);
			db.update(this.tableName, value, QueueColumns.idColumn.name + "=?", new String[]{String.valueOf(ids.get(i))});
		}
	}

	/** Keeps the play order as the original one, then puts the current row first and the others in a random order. */
	public final void shuffleFrom(int position) {
		SQLiteDatabase db = super.database.getWritableDatabase();
		db.beginTransaction();
		try {
			List<Long> ids = rowIds(db, QueueColumns.positionColumn.name);
			renumber(db, ids, QueueColumns.originalPositionColumn.name);
			Long current = position >= 0 && position < ids.size() ? ids.remove(position) : null;
			Collections.shuffle(ids);
			if (current != null) {
				ids.add(0, current);
			}
			renumber(db, ids, QueueColumns.positionColumn.name);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/** Puts the rows back in their original order; where the row at the position went, or -1. */
	public final int unshuffleFrom(int position) {
		SQLiteDatabase db = super.database.getWritableDatabase();
		db.beginTransaction();
		try {
			List<Long> played = rowIds(db, QueueColumns.positionColumn.name);
			List<Long> ids = rowIds(db, QueueColumns.originalPositionColumn.name);
			renumber(db, ids, QueueColumns.positionColumn.name);
			renumber(db, ids, QueueColumns.originalPositionColumn.name);
			db.setTransactionSuccessful();
			return position >= 0 && position < played.size() ? ids.indexOf(played.get(position)) : -1;
		} finally {
			db.endTransaction();
		}
	}

	/** The play position of the row that was at the original position, or -1. */
	public final int getPositionFromOrigin(int originalPosition) {
		Cursor cursor = super.database.getReadableDatabase().query(this.tableName, new String[]{QueueColumns.positionColumn.name},
				QueueColumns.originalPositionColumn.name + "=?", new String[]{String.valueOf(originalPosition)}, null, null, null);
		int position = cursor.moveToFirst() ? cursor.getInt(0) : -1;
		cursor.close();
		return position;
	}

	/** Deletes the row at the position and closes the gap; the number deleted. */
	public final int deleteAt(int position) {
		SQLiteDatabase db = super.database.getWritableDatabase();
		String originalColumn = QueueColumns.originalPositionColumn.name;
		Cursor cursor = db.query(this.tableName, new String[]{originalColumn}, QueueColumns.positionColumn.name + "=?",
				new String[]{String.valueOf(position)}, null, null, null);
		int original = cursor.moveToFirst() ? cursor.getInt(0) : -1;
		cursor.close();
		int count = delete(QueueColumns.positionColumn.name + "=?", new String[]{String.valueOf(position)});
		if (count > 0) {
			shift(db, QueueColumns.positionColumn.name, position + 1, -1);
			shift(db, originalColumn, original + 1, -1);
		}
		return count;
	}

	public interface QueueColumns {
		ColumnDef idColumn = createIdColumn();
		ColumnDef uniqueIdColumn = new ColumnDef("UNIQUE_ID", "TEXT");
		ColumnDef titleColumn = new ColumnDef("TITLE", "TEXT");
		ColumnDef artistNameColumn = new ColumnDef("ARTIST_NAME", "TEXT");
		ColumnDef albumTitleColumn = new ColumnDef("ALBUM_TITLE", "TEXT");
		ColumnDef albumIdColumn = new ColumnDef("ALBUM_ID", "TEXT");
		ColumnDef artistIdColumn = new ColumnDef("ARTIST_ID", "TEXT");
		ColumnDef sourceUrlColumn = new ColumnDef("SOURCE_URL", "TEXT");
		ColumnDef positionColumn = new ColumnDef("POSITION", "INTEGER");
		ColumnDef audioContextIdColumn = new ColumnDef("AUDIO_CONTEXT_ID", "INTEGER").references("AUDIO_CONTEXTS", AudioContextDao.AudioContextColumns.idColumn);
		/** The position in the order that the tracks came in, which unshuffling gives back. */
		ColumnDef originalPositionColumn = new ColumnDef("ORIGINAL_POSITION", "INTEGER");
		/** The track's number labels (its sizes by quality), as QueueTrackEntity serializes them. */
		ColumnDef labelsColumn = new ColumnDef("LABELS", "TEXT");
		/** The track's kind (QueueTrackEntity.typeCode): how its stream is enciphered. */
		ColumnDef typeColumn = new ColumnDef("TYPE", "TEXT");
		/** The type of media that the entry is (QueueTrackEntity.contentType), which its stream is cached as. */
		ColumnDef contentTypeColumn = new ColumnDef("CONTENT_TYPE", "TEXT");

		ColumnDef[] allColumns = {idColumn, uniqueIdColumn, titleColumn, artistNameColumn, albumTitleColumn, albumIdColumn, artistIdColumn, sourceUrlColumn, positionColumn, audioContextIdColumn, originalPositionColumn, labelsColumn, typeColumn, contentTypeColumn};

		static ColumnDef createIdColumn() {
			ColumnDef column = new ColumnDef("TRACK_ROW_ID", "INTEGER");
			column.primaryKey = true;
			return column.autoIncrement();
		}
	}

	static final class QueueCursor extends EntityCursor<QueueTrackEntity> {
		private int idIndex;
		private int uniqueIdIndex;
		private int titleIndex;
		private int artistNameIndex;
		private int albumTitleIndex;
		private int albumIdIndex;
		private int artistIdIndex;
		private int sourceUrlIndex;
		private int positionIndex;
		private int originalPositionIndex;
		private int labelsIndex;
		private int typeIndex;
		private int contentTypeIndex;

		QueueCursor(Cursor cursor) {
			super(cursor);
		}

		@Override
		protected final void loadColumnIndexes() {
			idIndex = getColumnIndex(QueueColumns.idColumn);
			uniqueIdIndex = getColumnIndex(QueueColumns.uniqueIdColumn);
			titleIndex = getColumnIndex(QueueColumns.titleColumn);
			artistNameIndex = getColumnIndex(QueueColumns.artistNameColumn);
			albumTitleIndex = getColumnIndex(QueueColumns.albumTitleColumn);
			albumIdIndex = getColumnIndex(QueueColumns.albumIdColumn);
			artistIdIndex = getColumnIndex(QueueColumns.artistIdColumn);
			sourceUrlIndex = getColumnIndex(QueueColumns.sourceUrlColumn);
			positionIndex = getColumnIndex(QueueColumns.positionColumn);
			originalPositionIndex = getColumnIndex(QueueColumns.originalPositionColumn);
			labelsIndex = getColumnIndex(QueueColumns.labelsColumn);
			typeIndex = getColumnIndex(QueueColumns.typeColumn);
			contentTypeIndex = getColumnIndex(QueueColumns.contentTypeColumn);
		}

		@NonNull
		@Override
		protected final QueueTrackEntity newEntity() {
			return new QueueTrackEntity();
		}

		@Override
		public final void populate(@NonNull QueueTrackEntity entity) {
			entity.trackId = getLong(idIndex);
			String uniqueId = getString(uniqueIdIndex);
			entity.uniqueId = uniqueId == null ? "" : uniqueId;
			entity.title = getString(titleIndex);
			entity.artistName = getString(artistNameIndex);
			entity.albumTitle = getString(albumTitleIndex);
			entity.albumId = getString(albumIdIndex);
			entity.artistId = getString(artistIdIndex);
			entity.sourceUrl = getString(sourceUrlIndex);
			entity.queuePosition = getInt(positionIndex, 0);
			entity.originalPosition = getInt(originalPositionIndex, 0);
			entity.labels = new ConcurrentHashMap<>();
			QueueTrackEntity.parseNumberLabels(getString(labelsIndex), entity.labels);
			entity.typeCode = getString(typeIndex);
			entity.contentType = getString(contentTypeIndex);
		}
	}
}
