/*
 * Opens the SQLite file synchro_info.db at schema version 5 through SQLiteOpenHelper. A new file
 * gets the container, media, relationship and usage tables from SyncSchema. An older file is
 * migrated in onUpgrade, one step per version, each step run while holding the SynchroDatabase
 * class lock. Foreign key checks are switched on for every writable connection, and downgrades are
 * left to the base class.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.text.TextUtils;

public class SynchroDatabaseHelper extends SQLiteOpenHelper {

    private static final String logTag = SynchroDatabaseHelper.class.getName();

    private static final String DB_FILENAME = "synchro_info.db";
    /**
     * Raising this makes existing files go through onUpgrade with their old version, so each new
     * version needs a matching case at the end of the switch.
     */
    private static final int DB_VERSION = 5;

    public SynchroDatabaseHelper(Context context) {
        super(context, DB_FILENAME, null, DB_VERSION);
    }


    /* Set the PRAGMA statement to ON to turn on foreign_key constraints */
    @Override
    public void onOpen(SQLiteDatabase db){
        super.onOpen(db);
        // foreign_keys is a per-connection setting in SQLite, so it is set on each open; read-only
        // connections skip it.
        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    public void onCreate(SQLiteDatabase db) {
        Logger2.logDebug();
        db.execSQL(SyncSchema.ContainerTable.CREATE_SQL);
        db.execSQL(SyncSchema.MediaTable.CREATE_SQL);
        db.execSQL(SyncSchema.RelationshipTable.CREATE_SQL);
        db.execSQL(SyncSchema.UsageTable.CREATE_SQL);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new StringBuilder("onUpgrade(): oldVersion = ").append(oldVersion).append(" : newVersion = ").append(newVersion);
        Logger2.logDebug();

        // Each case falls through so that every later migration is applied as well.
        switch(oldVersion) {
            // Starting from version 2, for example, the steps for 2, 3 and 4 run in turn: add
            // MEDIA_METADATA, rewrite the id prefixes, then create the usage table.
            case 1:
                Logger2.logDebug();
                // Holding the SynchroDatabase class monitor keeps other code that locks the same
                // monitor out while the rows are rewritten.
                synchronized (SynchroDatabase.class) {
                    prefixMediaIds(db);
                    prefixRelationships(db);
                }
                Logger2.logDebug();
            case 2:
                Logger2.logDebug();
                synchronized (SynchroDatabase.class) {
                    db.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s %s DEFAULT NULL", "MEDIA", "MEDIA_METADATA", "TEXT"));
                }
                Logger2.logDebug();
            case 3:
                Logger2.logDebug();
                synchronized (SynchroDatabase.class) {
                    fixMediaIdPrefixes(db);
                }
                Logger2.logDebug();
            case 4:
                Logger2.logDebug();
                synchronized (SynchroDatabase.class) {
                    db.execSQL(SyncSchema.UsageTable.CREATE_SQL);
                }
                Logger2.logDebug();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new StringBuilder("onDowngrade(): oldVersion = ").append(oldVersion).append(" : newVersion = ").append(newVersion);
        Logger2.logDebug();
        // The base SQLiteOpenHelper implementation throws SQLiteException, so a file newer than
        // version 5 cannot be opened here.
        super.onDowngrade(db, oldVersion, newVersion);
    }

    /**
     * Rewrites MEDIA_ID of track rows into prefix form: "u123" becomes "1.123" and "456" becomes
     * "0.456". Empty ids and ids that already contain a dot are left alone.
     */
    private static void prefixMediaIds(SQLiteDatabase db) {
        final String TABLE_NAME = "MEDIA";
        final String[] FIELDS = new String[] {
            "ID",
            "MEDIA_ID"
        };
        final String COLUMN_ID_INDEX = FIELDS[0];
        final String COLUMN_MEDIA_ID = FIELDS[1];
        final String WHERE_CLAUSE = "MEDIA_TYPE=?";
        final String[] ARGS = new String[] { "track" };

        // Rows are visited in ID order, and each update targets its row by that ID.
        Cursor cursor = db.query(TABLE_NAME, FIELDS, WHERE_CLAUSE, ARGS, null, null, COLUMN_ID_INDEX);
        try {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String mediaId = cursor.getString(1);
                if (TextUtils.isEmpty(mediaId) || mediaId.indexOf('.') >= 0) {
                    continue;
                }

                String prefix;
                if (mediaId.startsWith("u")) {
                    prefix = "1";
                    mediaId = mediaId.substring(1);
                } else {
                    prefix = "0";
                }

                ContentValues contentValues = new ContentValues();
                contentValues.put(COLUMN_MEDIA_ID, prefix + '.' + mediaId);
                try {
                    db.update(TABLE_NAME, contentValues, "ID=?", new String[] { String.valueOf(id) });
                } catch (SQLiteConstraintException scx) {
                    Logger2.logWarning();
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Runs four REPLACE updates over every MEDIA row, on MEDIA_ID and then MEDIA_METADATA: "1.-"
     * becomes "1.", and "0.-" also becomes "1.", so "0.-77" turns into "1.77". SQL REPLACE changes
     * every occurrence in the value, not only a leading one. The MEDIA_METADATA column this needs
     * is added by the version 2 step, which runs earlier in the same upgrade for older files.
     */
    private static void fixMediaIdPrefixes(SQLiteDatabase db) {
        String updateMediaId1 = StringFormatter.format("UPDATE %s SET %s=REPLACE(%s, '1.-', '1.')", new Object[] { "MEDIA", "MEDIA_ID", "MEDIA_ID" });

        String updateMediaId = StringFormatter.format("UPDATE %s SET %s=REPLACE(%s, '0.-', '1.')", new Object[] { "MEDIA", "MEDIA_ID", "MEDIA_ID" });

        String updateMetadata1 = StringFormatter.format("UPDATE %s SET %s=REPLACE(%s, '1.-', '1.')", new Object[] { "MEDIA", "MEDIA_METADATA", "MEDIA_METADATA" });

        String updateMetadata = StringFormatter.format("UPDATE %s SET %s=REPLACE(%s, '0.-', '1.')", new Object[] { "MEDIA", "MEDIA_METADATA", "MEDIA_METADATA" });

        String[] updateStatements = new String[] {
                updateMediaId1,
                updateMediaId,
                updateMetadata1,
                updateMetadata
        };
        for (String statement : updateStatements) {
            db.execSQL(statement);
        }
    }

    /**
     * Rewrites the middle segment of track relationships the same way as media ids:
     * "track/u9/album" becomes "track/1.9/album" and "track/9/album" becomes "track/0.9/album".
     */
    private static void prefixRelationships(SQLiteDatabase db) {
        final String TABLE_NAME = "RELATIONSHIP";
        final String[] FIELDS = new String[] {
                "ID",
                "RELATIONSHIP"
        };
        final String COLUMN_ID_INDEX = FIELDS[0];
        final String COLUMN_RELATIONSHIP = FIELDS[1];
        // SQLite's LIKE ignores ASCII case by default, so values starting "TRACK/" match as well.
        final String WHERE_CLAUSE = "RELATIONSHIP LIKE ?";
        final String[] ARGS = new String[] { "track/%" };

        Cursor cursor = db.query(TABLE_NAME, FIELDS, WHERE_CLAUSE, ARGS, null, null, COLUMN_ID_INDEX);
        try {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);

                String relationship = cursor.getString(1);
                if (TextUtils.isEmpty(relationship)) {
                    continue;
                }

                String[] parts = relationship.split("/");
                // Values that do not split into exactly three segments are skipped, such as
                // "track/5"; split also drops trailing empty segments, so "track/5/" is skipped
                // too.
                if (parts.length != 3) {
                    continue;
                }

                String prefix;
                String mediaId = parts[1];
                if (mediaId.startsWith("u")) {
                    prefix = "1";
                    mediaId = mediaId.substring(1);
                } else {
                    prefix = "0";
                }

                parts[1] = prefix + '.' + mediaId;
                relationship = TextUtils.join("/", parts);

                ContentValues contentValues = new ContentValues();
                contentValues.put(COLUMN_RELATIONSHIP, relationship);
                try {
                    db.update(TABLE_NAME, contentValues, "ID=?", new String[] { String.valueOf(id) });
                } catch (SQLiteConstraintException scx) {
                    // A rejected update leaves the row unchanged and the remaining rows are still
                    // processed.
                    Logger2.logWarning();
                }
            }
        } finally {
            cursor.close();
        }
    }
}
