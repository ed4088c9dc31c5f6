package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

/**
 * DAO for the QUEUE table: the tracks of the audio queue, in the order of their POSITION, each
 * referring to its row in AUDIO_CONTEXTS.
 */
public class QueueDao extends BaseDao<QueueTrackEntity, AudioQueueDatabase> {

	public QueueDao(@NonNull AudioQueueDatabase database) {
		super(database, "QUEUE", QueueColumns.allColumns);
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
		ContentValuesUtils.put(cv, QueueColumns.sourceUrlColumn.name, track.sourceUrl, true);
		ContentValuesUtils.put(cv, QueueColumns.positionColumn.name, position, false);
		ContentValuesUtils.put(cv, QueueColumns.audioContextIdColumn.name, audioContextId, true);
	}

	public interface QueueColumns {
		ColumnDef idColumn = createIdColumn();
		ColumnDef uniqueIdColumn = new ColumnDef("UNIQUE_ID", "TEXT");
		ColumnDef titleColumn = new ColumnDef("TITLE", "TEXT");
		ColumnDef artistNameColumn = new ColumnDef("ARTIST_NAME", "TEXT");
		ColumnDef albumTitleColumn = new ColumnDef("ALBUM_TITLE", "TEXT");
		ColumnDef sourceUrlColumn = new ColumnDef("SOURCE_URL", "TEXT");
		ColumnDef positionColumn = new ColumnDef("POSITION", "INTEGER");
		ColumnDef audioContextIdColumn = new ColumnDef("AUDIO_CONTEXT_ID", "INTEGER").references("AUDIO_CONTEXTS", AudioContextDao.AudioContextColumns.idColumn);

		ColumnDef[] allColumns = {idColumn, uniqueIdColumn, titleColumn, artistNameColumn, albumTitleColumn, sourceUrlColumn, positionColumn, audioContextIdColumn};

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
		private int sourceUrlIndex;
		private int positionIndex;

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
			sourceUrlIndex = getColumnIndex(QueueColumns.sourceUrlColumn);
			positionIndex = getColumnIndex(QueueColumns.positionColumn);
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
			entity.sourceUrl = getString(sourceUrlIndex);
			entity.queuePosition = getInt(positionIndex, 0);
		}
	}
}
