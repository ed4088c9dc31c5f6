package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * The cache's table of playlists: each playlist that an answer of the API brought, with its
 * creator, kept in a database in memory and read back by queries on its columns.
 */
public final class PlaylistTable {
    private SQLiteDatabase database;

    private synchronized SQLiteDatabase database() {
        if (this.database == null) {
            this.database = SQLiteDatabase.create(null);
            this.database.execSQL("CREATE TABLE playlist (" + ColumnNames.ID.name + " TEXT PRIMARY KEY, "
                    + ColumnNames.TITLE.name + " TEXT, " + ColumnNames.USER_ID.name + " TEXT, "
                    + ColumnNames.IS_CACHED.name + " INTEGER)");
        }
        return this.database;
    }

    /** Keeps the playlist of an answer as cached. */
    public final void put(JsonNode playlist) {
        ContentValues values = new ContentValues();
        values.put(ColumnNames.ID.name, playlist.path("id").asText());
        values.put(ColumnNames.TITLE.name, playlist.path("title").asText());
        values.put(ColumnNames.USER_ID.name, playlist.path("creatorId").asText());
        values.put(ColumnNames.IS_CACHED.name, 1);
        database().insertWithOnConflict("playlist", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The first playlist that the query selects (the table is named super in it), or null. */
    public final CachedItem query(SelectQuery query) {
        Cursor cursor = database().query("playlist AS super", null, query.selection, query.args, null, null, "rowid", "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            CachedItem item = new CachedItem();
            item.id = cursor.getString(cursor.getColumnIndexOrThrow(ColumnNames.ID.name));
            item.title = cursor.getString(cursor.getColumnIndexOrThrow(ColumnNames.TITLE.name));
            item.creatorId = cursor.getString(cursor.getColumnIndexOrThrow(ColumnNames.USER_ID.name));
            return item;
        } finally {
            cursor.close();
        }
    }

    /**
     * The columns of the cache's playlist tables: this table's own, and the parts of a playlist
     * record in the cache store's playlists.
     */
    public static final class ColumnNames {
        static final unnamed.ColumnNames ID = unnamed.ColumnNames.ID;
        static final unnamed.ColumnNames TITLE = unnamed.ColumnNames.TITLE;
        static final unnamed.ColumnNames USER_ID = unnamed.ColumnNames.USER_ID;
        static final unnamed.ColumnNames IS_CACHED = unnamed.ColumnNames.IS_CACHED;
        public static final Column PLAYLIST = new Column("playlist");
        public static final Column TRACKS = new Column("tracks");
    }
}
