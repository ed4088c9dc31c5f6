/*
 * Creates and migrates the SQLite database that holds the cache ENTRY and ACCESS tables, using the
 * CREATE statements from TableSchemas. A new database gets both tables directly at version 3. An
 * older one is brought forward in onUpgrade by running each version step it lacks in ascending
 * order, so a version 1 database gets the version 2 id rewrite and then the version 3
 * replacements. The migration helpers are static and work only through the SQLiteDatabase passed
 * in, which SQLiteOpenHelper runs inside its own upgrade transaction.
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
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.TableSchemas.AccessTable;
import unnamed.TableSchemas.EntryTable;

/**
 * Database helper for the cache info database.
 *
 */
public class CacheInfoDatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = CacheInfoDatabaseHelper.class.getName();
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version, so each bump
     * needs a matching step there.
     */
    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_FILENAME = "cache_info.db";

    //region Members

    private final MessageLogger logger;

    //endregion

    //region Ctor
    /**
     * Database helper for cachemedia.
     *
     * @param context Context used to create the database.
     * @param logger  Logger.
     */
    public CacheInfoDatabaseHelper(@NonNull final Context context, final MessageLogger logger) {
        // A null cursor factory means the default cursors are used.
        super(context, DATABASE_FILENAME, null, DATABASE_VERSION);
        this.logger = logger;
    }
    //endregion

    //region Overrides
    @Override
    public void onCreate(@NonNull final SQLiteDatabase db) {
        Logger2.debug();
        db.execSQL(TableSchemas.EntryTable.createSql);
        db.execSQL(TableSchemas.AccessTable.createSql);
    }

    /**
     * Delegates to the SQLiteOpenHelper default, which refuses a downgrade by throwing, so opening
     * a database stored at a higher version fails.
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public void onDowngrade(@NonNull final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Logger2.debug();
        super.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(@NonNull final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        logger.logMessage("DatabaseHelper: onUpgrade from " + oldVersion + " to "
                + newVersion);
        Logger2.debug();
        // Steps are checked one by one rather than with else, so every step the stored version
        // lacks runs, oldest first.
        if (oldVersion < 2) {
            Logger2.debug();
            //v2: Prefix the media id part of entry ids with its "0." / "1." marker
            migrateAccessEntries(db);
            migrateEntryTracks(db);
            Logger2.debug();
        }

        // Example: an entry whose id ends in "u-5" gets MEDIA_ID "1.-5" from the step above, and
        // this step turns that into "1.5"; "0.-5" also becomes "1.5".
        if (oldVersion < 3) {
            Logger2.debug();
            //v3: Handle MediaId type replacement
            updateMediaIdReplacements(db);
            Logger2.debug();
        }
    }
    //endregion

    //region Private Methods

    private static void migrateAccessEntries(final SQLiteDatabase db) {
        // Reads every access row ordered by ID. The cursor is closed in finally even if an update
        // throws something other than a constraint error.
        final Cursor cursor = db.query(AccessTable.TABLE_NAME,
                new String[]{AccessTable.ID, AccessTable.ENTRY_ID},
                null, null, null, null, AccessTable.ID);
        try {
            while (cursor.moveToNext()) {
                final int id = cursor.getInt(0);
                final String entryId = cursor.getString(1);

                if (TextUtils.isEmpty(entryId)) {
                    continue;
                } else if (entryId.indexOf('.') >= 0) {
                    continue;
                }

                // String.split drops trailing empty strings, so an id like "a_b_c_" yields three
                // parts and is skipped, like any id not made of exactly four parts.
                final String[] parts = entryId.split("_");
                if (parts.length != 4) {
                    continue;
                }

                String mediaId = parts[3];
                String prefix = "0";
                // Example: "a_b_c_u123" becomes "a_b_c_1.123", while "a_b_c_456" becomes
                // "a_b_c_0.456".
                if (mediaId.startsWith("u")) {
                    mediaId = mediaId.substring(1);
                    prefix = "1";
                }
                parts[3] = prefix + "." + mediaId;
                final String migratedId = TextUtils.join("_", parts);
                final ContentValues values = new ContentValues();
                values.put(AccessTable.ENTRY_ID, migratedId);

                try {
                    db.update(AccessTable.TABLE_NAME, values, AccessTable.ID + "=?",
                            new String[]{String.valueOf(id)});
                } catch (final SQLiteConstraintException e) {
                    // A constraint failure leaves this row unchanged, and the loop goes on to the
                    // next row.
                    Logger2.error();
                }
            }
        } finally {
            cursor.close();
        }
    }

    private static void migrateEntryTracks(final SQLiteDatabase db) {
        // Only rows whose TYPE is "track" are migrated; other entry types keep their ids.
        final Cursor cursor = db.query(EntryTable.TABLE_NAME,
                new String[]{EntryTable.ID, EntryTable.MEDIA_ID}, EntryTable.TYPE + "=?",
                new String[]{"track"}, null, null, EntryTable.ID);
        try {
            while (cursor.moveToNext()) {
                final String id = cursor.getString(0);
                final String mediaId = cursor.getString(1);

                if (TextUtils.isEmpty(id) || TextUtils.isEmpty(mediaId)) {
                    continue;
                } else if (id.indexOf('.') >= 0 || mediaId.indexOf('.') >= 0) {
                    continue;
                }

                final String[] parts = id.split("_");
                if (parts.length != 4) {
                    continue;
                }

                String suffix = parts[3];
                String prefix = "0";
                if (suffix.startsWith("u")) {
                    suffix = suffix.substring(1);
                    prefix = "1";
                }
                // The new MEDIA_ID is built from the fourth part of ID, not from the old MEDIA_ID
                // value, so both columns end up with the same prefixed form. For example, ID
                // "a_b_c_u7" gives MEDIA_ID "1.7".
                final String newMediaId = prefix + "." + suffix;
                parts[3] = newMediaId;
                final String migratedId = TextUtils.join("_", parts);
                final ContentValues values = new ContentValues();
                values.put(EntryTable.ID, migratedId);
                values.put(EntryTable.MEDIA_ID, newMediaId);

                try {
                    // Matched on the old ID. Since ID is the ENTRY primary key, a migrated ID that
                    // already exists raises the constraint error caught below, and the row stays
                    // as it was.
                    db.update(EntryTable.TABLE_NAME, values, EntryTable.ID + "=?", new String[]{id});
                } catch (final SQLiteConstraintException e) {
                    Logger2.error();
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Each UPDATE runs over every ENTRY row with SQL REPLACE, which rewrites every occurrence
     * inside the value. Both "0.-" and "1.-" become "1." in MEDIA_ID and METADATA, and values
     * without these markers are unchanged.
     */
    private static void updateMediaIdReplacements(final SQLiteDatabase db) {
        final List<String> replacementSqls = new ArrayList<>();

        String replaceSql = StringFormatter.format("UPDATE %s SET %s=REPLACE(%s, '1.-', '1.')",
                new Object[]{EntryTable.TABLE_NAME, EntryTable.MEDIA_ID, EntryTable.MEDIA_ID});

        replacementSqls.add(replaceSql);

        replaceSql = StringFormatter.format("UPDATE %s SET %s=REPLACE(%s, '0.-', '1.')",
                new Object[]{EntryTable.TABLE_NAME, EntryTable.MEDIA_ID, EntryTable.MEDIA_ID});

        replacementSqls.add(replaceSql);

        replaceSql = StringFormatter.format("UPDATE %s SET %s=REPLACE(%s, '1.-', '1.')",
                new Object[]{EntryTable.TABLE_NAME, EntryTable.METADATA, EntryTable.METADATA});

        replacementSqls.add(replaceSql);

        replaceSql = StringFormatter.format("UPDATE %s SET %s=REPLACE(%s, '0.-', '1.')",
                new Object[]{EntryTable.TABLE_NAME, EntryTable.METADATA, EntryTable.METADATA});

        replacementSqls.add(replaceSql);

        // Statements run in list order with one execSQL each, since execSQL takes a single
        // statement.
        for (final String sql : replacementSqls) {
            db.execSQL(sql);
        }
    }
    //endregion
}
