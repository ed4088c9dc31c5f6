/*
 * Keeps one row per channel in the CHANNEL table, each pointing through AUDIO_CONTEXT_ID at a row
 * of AUDIO_CONTEXTS. fillValues turns a PlayRequest plus that context ID into ContentValues.
 * queryChannels reads channels joined with their audio contexts, and ChannelCursor maps rows back
 * into ChannelEntity objects, reading type names leniently. query is overridden so reads through
 * the base query also go through the join.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public class ChannelDao extends BaseDao<ChannelEntity, AudioQueueDatabase> {

	private static final String TAG = ChannelDao.class.getSimpleName();

	public ChannelDao(@NonNull AudioQueueDatabase database) {
		super(database, "CHANNEL", ChannelColumns.allColumns);
	}

	public static ChannelEntity fromCursor(Cursor cursor) {
		return new ChannelCursor(cursor).getEntity();
	}

	/**
	 * Writes the request's fields: the type enums by name, the offline flag as the OPTIONS bit
	 * mask, and audioContextId, the AUDIO_CONTEXTS row that queryChannels pairs the channel with.
	 */
	public static void fillValues(ContentValues cv, PlayRequest playRequest, Long audioContextId) {
		ContentValuesUtils.put(cv, ChannelColumns.channelIdColumn.name, playRequest.getChannelId(), false);
		ContentValuesUtils.put(cv, ChannelColumns.contextNameColumn.name, playRequest.getContextType().name(), false);
		ContentValuesUtils.put(cv, ChannelColumns.containerTypeColumn.name, playRequest.getContainerType().name(), false);
		ContentValuesUtils.put(cv, ChannelColumns.originalTrackIdColumn.name, playRequest.getOriginalTrackId(), false);
		ContentValuesUtils.put(cv, ChannelColumns.mixPanelTypeColumn.name, playRequest.getMixPanelType(), false);
		ContentValuesUtils.put(cv, ChannelColumns.optionsColumn.name, ChannelEntity.getOptionsFlag(playRequest), false);
		ContentValuesUtils.put(cv, ChannelColumns.audioContextIdColumn.name, audioContextId, false);
	}

	/**
	 * Selects from CHANNEL as T, joined to AUDIO_CONTEXTS as A on T.AUDIO_CONTEXT_ID = A.ID,
	 * filtered by selection and ordered by sortOrder. Returns null after logging when SQLite
	 * throws; otherwise the caller owns and closes the cursor.
	 */
	public final Cursor queryChannels(String[] columns, String selection, String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		SQLiteDatabase db = super.database.getReadableDatabase();
		try {
			QueryBuilder builder = QueryBuilder.from(this);
			builder.tableAlias = "T";
			builder.columns = columns;
			// Both tables have CONTEXT_NAME and CONTAINER_TYPE columns. Those names in columns,
			// selection or sortOrder need a T. or A. prefix, or SQLite rejects them as ambiguous.
			QueryBuilder filtered = builder.where(selection, selectionArgs);
			QueryBuilder.JoinBuilder join = QueryBuilder.JoinBuilder.forTable("AUDIO_CONTEXTS");
			join.alias = "A";
			QueryBuilder joined = filtered.join(join.on("T", ChannelColumns.audioContextIdColumn, "A", AudioContextDao.AudioContextColumns.idColumn));
			joined.orderBy = new String[]{sortOrder};
			cursor = joined.query(db);
		} catch (SQLiteException e) {
			Logger2.log(e);
		}
		return cursor;
	}

	/** The channels with their audio contexts, as the provider lists them. */
	@Override
	public final Cursor query(String[] columns, String selection, String[] selectionArgs, String sortOrder) {
		return queryChannels(columns, selection, selectionArgs, sortOrder);
	}

	/**
	 * Column definitions of CHANNEL. CHANNEL_ID is the text primary key, so there is one row per
	 * channel.
	 */
	public interface ChannelColumns {
		ColumnDef channelIdColumn = createChannelIdColumn();
		ColumnDef contextNameColumn = createContextNameColumn();
		ColumnDef containerTypeColumn = createContainerTypeColumn();
		ColumnDef originalTrackIdColumn = new ColumnDef("ORIGINAL_TRACK_ID", "TEXT");
		ColumnDef mixPanelTypeColumn = new ColumnDef("MIX_PANEL_TYPE", "TEXT");
		ColumnDef optionsColumn = new ColumnDef("OPTIONS", "INTEGER");
		/**
		 * Declared as a reference to AUDIO_CONTEXTS.ID, the same column the join in queryChannels
		 * matches on.
		 */
		ColumnDef
				audioContextIdColumn =
				new ColumnDef("AUDIO_CONTEXT_ID", "INTEGER").references("AUDIO_CONTEXTS", AudioContextDao.AudioContextColumns.idColumn);

		ColumnDef[]
				allColumns =
				{
						channelIdColumn,
						contextNameColumn,
						containerTypeColumn,
						originalTrackIdColumn,
						mixPanelTypeColumn,
						optionsColumn,
						audioContextIdColumn,
				};

		static ColumnDef createChannelIdColumn() {
			ColumnDef column = new ColumnDef("CHANNEL_ID", "TEXT");
			column.primaryKey = true;
			column.notNull = true;
			return column;
		}

		static ColumnDef createContextNameColumn() {
			ColumnDef column = new ColumnDef("CONTEXT_NAME", "TEXT");
			column.notNull = true;
			return column;
		}

		static ColumnDef createContainerTypeColumn() {
			ColumnDef column = new ColumnDef("CONTAINER_TYPE", "TEXT");
			column.notNull = true;
			return column;
		}
	}

	/**
	 * Maps CHANNEL rows into ChannelEntity objects. It reads only CHANNEL columns, so it fills
	 * audioContextId and leaves audioContext unset.
	 */
	static final class ChannelCursor extends EntityCursor<ChannelEntity> {

		// column locations
		private int channelIdIndex;
		private int contextNameIndex;
		private int containerTypeIndex;
		private int originalTrackIdIndex;
		private int mixPanelTypeIndex;
		private int optionsIndex;
		private int audioContextIdIndex;

		protected ChannelCursor(Cursor cursor) {
			super(cursor);
		}

		protected final void loadColumnIndexes() {
			channelIdIndex = getColumnIndex(ChannelColumns.channelIdColumn);
			contextNameIndex = getColumnIndex(ChannelColumns.contextNameColumn);
			containerTypeIndex = getColumnIndex(ChannelColumns.containerTypeColumn);
			originalTrackIdIndex = getColumnIndex(ChannelColumns.originalTrackIdColumn);
			mixPanelTypeIndex = getColumnIndex(ChannelColumns.mixPanelTypeColumn);
			optionsIndex = getColumnIndex(ChannelColumns.optionsColumn);
			audioContextIdIndex = getColumnIndex(ChannelColumns.audioContextIdColumn);
		}

		@NonNull
		@Override
		protected final ChannelEntity newEntity() {
			return new ChannelEntity();
		}

		@Override
		public final void populate(@NonNull ChannelEntity entity) {
			entity.channelId = getString(channelIdIndex);
			String contextNameValue = getString(contextNameIndex);
			// An empty or null name gives a null contextType. A name matching no constant is
			// logged and gives UNKNOWN, so a bad value does not stop the read. Container type
			// below follows the same rules, with Unknown.
			if (TextUtils.isEmpty(contextNameValue)) {
				entity.contextType = null;
			} else {
				try {
					entity.contextType = PlayableItem.ContextType.valueOf(contextNameValue);
				} catch (IllegalArgumentException e) {
					entity.contextType = PlayableItem.ContextType.UNKNOWN;
					String tag = ChannelEntity.TAG;
					Logger2.log(e);
				}
			}
			String containerTypeValue = getString(containerTypeIndex);
			if (TextUtils.isEmpty(containerTypeValue)) {
				entity.containerType = null;
			} else {
				try {
					entity.containerType = PlayableItem.ContainerType.valueOf(containerTypeValue);
				} catch (IllegalArgumentException e) {
					entity.containerType = PlayableItem.ContainerType.Unknown;
					String tag = ChannelEntity.TAG;
					Logger2.log(e);
				}
			}
			entity.originalTrackId = getString(originalTrackIdIndex);
			entity.mixPanelType = getString(mixPanelTypeIndex);
			// OPTIONS falls back to 0, meaning no flags set, which is passed to getInt as the
			// default.
			entity.options = getInt(optionsIndex, 0);
			entity.audioContextId = getLong(audioContextIdIndex);
		}
	}
}
