/*
 * Stores cache entry records and their access history in a SQLite database, and runs every read,
 * write and eviction query against it. All methods are static and share one helper, which init
 * creates, and one LOCK object that serializes every database call. init has to run before any
 * other method, since no other method checks helper for null except close. ENTRY rows describe
 * cached media files keyed by getId, and ACCESS rows log uses of those entries, which the ranking
 * queries turn into ordered entry id lists. Exceptions inside query blocks end the read and return
 * what was gathered, while writes run in transactions that commit only when no exception was
 * thrown.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DatabaseController {
    /**
     * Guards both the lazy creation of helper and every database access. Java monitors are
     * reentrant, so selectRandomEntries can call recordAccess while already holding it.
     */
    private static final Object LOCK = new Object();
    /**
     * Volatile so that the unlocked null check in init sees a helper fully built by another
     * thread. It is never set back to null, not even by close.
     */
    private static volatile CacheInfoDatabaseHelper helper;

    public interface EntryStore {
        List<CacheEntry> findEntries(MediaKey key, String cacheName, boolean includePartial,
                                     Comparator<Integer> qualityComparator);

        void saveEntry(CacheEntry entry);

        void deleteEntries(List<CacheEntry> entries);
    }

    /**
     * Holds no state of its own. Each call goes straight to the static method of the same name, so
     * every instance shares the one helper and LOCK.
     */
    public static final class DatabaseEntryStore implements EntryStore {

        @Override
        public List<CacheEntry> findEntries(MediaKey key, String cacheName, boolean includePartial, Comparator<Integer> qualityComparator) {
            return DatabaseController.findEntries(key, cacheName, includePartial, qualityComparator);
        }

        @Override
        public void saveEntry(CacheEntry entry) {
            DatabaseController.saveEntry(entry);
        }

        @Override
        public void deleteEntries(List<CacheEntry> entries) {
            DatabaseController.deleteEntries(entries);
        }
    }

    /**
     * Builds a fresh CacheEntry from the cursor's current row. Fields whose column is absent keep
     * the values a new CacheEntry starts with.
     */
    private static CacheEntry readEntry(Cursor c) {
        return fillEntry(c, new CacheEntry());
    }

    /**
     * Copies each known column the cursor contains into e and returns e itself. Columns are looked
     * up by name, so a projection with only some columns, as in fillLocalPaths, overwrites just
     * those fields and leaves the rest of e as it was.
     */
    private static CacheEntry fillEntry(Cursor c, CacheEntry e) {
        int index;

        index = c.getColumnIndex("CACHE");
        if (index >= 0)
            e.cacheId = c.getString(index);

        index = c.getColumnIndex("LOCAL_PATH");
        if (index >= 0)
            e.fileName = c.getString(index);

        index = c.getColumnIndex("MEDIA_ID");
        if (index >= 0)
            e.mediaId = c.getString(index);

        index = c.getColumnIndex("SIZE");
        if (index >= 0)
            e.totalBytes = c.getLong(index);

        index = c.getColumnIndex("STATUS");
        // STATUS text must match a DownloadState constant name. Otherwise valueOf throws, and the
        // calling method's catch ends its read loop.
        if (index >= 0)
            e.state = CacheEntry.DownloadState.valueOf(c.getString(index));

        index = c.getColumnIndex("TYPE");
        if (index >= 0)
            e.mediaType = c.getString(index);

        index = c.getColumnIndex("TIMESTAMP");
        if (index >= 0)
            e.timestamp = c.getLong(index);

        index = c.getColumnIndex("QUALITY");
        if (index >= 0)
            e.quality = c.getInt(index);

        index = c.getColumnIndex("METADATA");
        if (index >= 0)
            e.metadata = c.getString(index);

        return e;
    }

    /**
     * Collects matching entries in two passes: first rows in cacheName that are DOWNLOADED or
     * PARTIAL_DOWNLOAD, then DOWNLOADED rows of the same media in any other cache. Results from
     * the requested cache therefore precede those from other caches.
     */
    public static List<CacheEntry> findEntries(MediaKey key,
                                               String cacheName, boolean includePartial, Comparator<Integer> comparator) {
        List<CacheEntry> result = new ArrayList<>();
        Cursor c = null;

        String selection = "MEDIA_ID=? AND "
                + "TYPE=? AND "
                + "CACHE=? AND ("
                + "STATUS='"
                + CacheEntry.DownloadState.DOWNLOADED + "' OR "
                + "STATUS='"
                + CacheEntry.DownloadState.PARTIAL_DOWNLOAD + "')";

        // Rows from other caches are taken only when fully downloaded.
        String selectionOtherCache = "MEDIA_ID=? AND "
                + "TYPE=? AND "
                + "CACHE!=? AND "
                + "STATUS='"
                + CacheEntry.DownloadState.DOWNLOADED + "'";

        // Both queries bind these same three values. In the second query the cache name feeds a
        // CACHE!= test, which excludes the requested cache.
        String[] selectionArgs = {
                key.getId(), key.getType(), cacheName
        };

        synchronized (LOCK) {
            // Called outside the try, so a null helper or a failure to open the database reaches
            // the caller instead of being logged.
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                c = db.query("ENTRY", null, selection,
                        selectionArgs, null, null, null);

                while (c.moveToNext()) {
                    CacheEntry e = readEntry(c);
                    // The status filter is fixed by the SQL, and includePartial only switches off
                    // this quality check. Otherwise a row passes when comparator ranks its quality
                    // at least equal to the key's. Example: with a natural-order comparator and
                    // key quality 2, rows of quality 1, 2 and 3 compare as negative, 0 and
                    // positive, so only 2 and 3 are kept.
                    if (includePartial
                            || comparator.compare(e.quality, key.getQuality()) >= 0) {
                        result.add(e);
                    }
                }

                // The first cursor is closed before the variable is reused for the second query.
                c.close();
                c = db.query("ENTRY", null, selectionOtherCache,
                        selectionArgs, null, null, null);

                while (c.moveToNext()) {
                    CacheEntry e = readEntry(c);
                    if (includePartial
                            || comparator.compare(e.quality, key.getQuality()) >= 0) {
                        result.add(e);
                    }
                }
                c.close();

            } catch (Exception e) {
                // On failure the entries gathered up to that point are still returned.
                Logger2.warn();
            }
        }

        return result;
    }

    /**
     * Returns entries for the media in every cache and with any status, as long as SIZE is above
     * zero, sorted highest quality first. With anyQuality false, only rows whose QUALITY is at
     * least the key's are kept. Example: for key quality 2 and rows of quality 1, 3 and 2, the
     * result is 3 then 2.
     */
    @NonNull
    public static List<CacheEntry> getEntriesForMedia(MediaKey mediaKey, boolean anyQuality) {
        List<CacheEntry> result = new ArrayList<>();
        Cursor c = null;
        String where;
        String[] whereArgs;
        if (anyQuality) {
            where = "MEDIA_ID=? AND "
                    + "TYPE=? AND "
                    + "SIZE> 0";
            whereArgs = new String[]{mediaKey.getId(), mediaKey.getType()};
        } else {
            where = "MEDIA_ID=? AND "
                    + "TYPE=? AND "
                    + "QUALITY>=? AND "
                    + "SIZE> 0";

            whereArgs = new String[]{mediaKey.getId(), mediaKey.getType(), Integer.toString(mediaKey.getQuality())};
        }

        synchronized (LOCK) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                c = db.query("ENTRY",
                        null, where, whereArgs, null, null,
                        "QUALITY DESC");

                while (c.moveToNext()) {
                    CacheEntry entity = readEntry(c);
                    result.add(entity);
                }
                c.close();
            } catch (Exception e) {
                Logger2.warn();
            }
        }
        return result;
    }

    /**
     * Lists the MEDIA_ID of every DOWNLOADED row of the given cache and type. No DISTINCT is used,
     * so a media stored at several qualities appears once per row.
     */
    public static List<String> getDownloadedMediaIds(String cacheName,
                                                     String type) {
        List<String> list = new ArrayList<>();
        Cursor c = null;
        // Bound as name(), the same text putValues writes into STATUS.
        String downloadedStatus = CacheEntry.DownloadState.DOWNLOADED.name();
        synchronized (LOCK) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                c = db.query("ENTRY",
                        new String[]{"MEDIA_ID"},
                        "CACHE=? AND "
                                + "TYPE=? AND "
                                + "STATUS=?",
                        new String[]{cacheName, type, downloadedStatus}, null,
                        null, null);
                while (c.moveToNext()) {
                    int index = c.getColumnIndex("MEDIA_ID");
                    if (index >= 0) {
                        list.add(c.getString(index));
                    }
                }
                c.close();
            } catch (Exception e) {
                Logger2.warn();
            }
        }

        return list;

    }

    /**
     * Picks up to limit random DOWNLOADED entries from cacheName, restricted to one type when type
     * is non-null. Every entry returned also gets a new ACCESS row through recordAccess, so later
     * calls see it as accessed now.
     */
    public static List<MediaKey> selectRandomEntries(@NonNull String cacheName,
                                                     @Nullable String type, @IntRange(from = 0) int limit, @IntRange(from = 0) long earlierThan) {
        Cursor c = null;
        List<MediaKey> result = new ArrayList<>(limit);
        // The subquery reduces ACCESS to one row per entry, holding that entry's newest TIMESTAMP
        // as LAST_ACCESS. The outer left join keeps entries with no access, and for those
        // LAST_ACCESS is NULL.
        String query = "SELECT ENTRY.* FROM ENTRY LEFT OUTER JOIN ( SELECT ACCESS.ENTRY_ID, max(ACCESS.TIMESTAMP) as LAST_ACCESS FROM ACCESS GROUP BY ACCESS.ENTRY_ID) XS ON ENTRY.ID = XS.ENTRY_ID WHERE ENTRY.STATUS=? AND ENTRY.CACHE=?";

        String[] selectionArgs;


        if (type != null) {
            query += " AND ENTRY.TYPE=?";
            selectionArgs = new String[]{CacheEntry.DownloadState.DOWNLOADED.name(), cacheName, type};
        } else {
            selectionArgs = new String[]{CacheEntry.DownloadState.DOWNLOADED.name(), cacheName};
        }

        // Zero means no age limit. Example: earlierThan 5000 keeps an entry last accessed at 4000
        // or never accessed, and drops one last accessed at 5000.
        if (earlierThan != 0) {
            query += " AND (LAST_ACCESS is NULL OR LAST_ACCESS < " + earlierThan + ")";
        }

        // limit and earlierThan are concatenated into the SQL text rather than bound. A limit of 0
        // yields no rows.
        query += " ORDER BY RANDOM() LIMIT " + limit;
        synchronized (LOCK) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                c = db.rawQuery(query, selectionArgs);

                while (c.moveToNext()) {
                    // The list is typed as MediaKey but receives CacheEntry objects.
                    CacheEntry entry = readEntry(c);
                    result.add(entry);
                    // Runs while this thread still holds LOCK and the read cursor is open. The
                    // reentrant monitor lets recordAccess take LOCK again and open its own write
                    // transaction.
                    recordAccess(entry);
                }
            } catch (Exception e) {
                Logger2.warn();
            } finally {
                // The cursor is closed whether or not the loop failed.
                Closeables.closeQuietly(c);
            }
        }
        return result;
    }

    /**
     * For each key, fetches rows of cacheName that match its id, type and exact quality, so keys
     * that differ only in quality match different rows. One query runs per key, reusing args. A
     * failure stops the loop and returns what the earlier keys found.
     */
    public static List<CacheEntry> getEntriesByKeys(List<? extends MediaKey> keys, String cacheName) {
        List<CacheEntry> result = new ArrayList<>();
        Cursor c = null;
        String where = "MEDIA_ID=? AND "
                + "TYPE=? AND "
                + "QUALITY=? AND "
                + "CACHE=?";
        String[] args = {null, null, null, cacheName};


        synchronized (LOCK) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                for (MediaKey key : keys) {
                    args[0] = key.getId();
                    args[1] = key.getType();
                    args[2] = Integer.toString(key.getQuality());
                    c = db.query("ENTRY", null, where, args, null, null, null);
                    while (c.moveToNext()) {
                        CacheEntry entry = readEntry(c);
                        result.add(entry);
                    }
                    c.close();
                }
            } catch (Exception e) {
                Logger2.warn();
            }
        }

        return result;
    }


    /**
     * Shared runner for the ACCESS ranking methods: runs the grouped query and returns the
     * ENTRY_ID of each result row, in the order orderBy sets. The columns passed in must include
     * ENTRY_ID, because that column is read from every row.
     */
    private static List<String> queryAccessEntryIds(String[] columns, String selection,
                                                    String[] selectionArgs, String groupBy, String orderBy) {
        List<String> lruList = new ArrayList<>();
        Cursor c = null;
        synchronized (LOCK) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                c = db.query("ACCESS", columns,
                        selection, selectionArgs,
                        groupBy, null, orderBy);

                while (c.moveToNext()) {
                    int entryIdIndex = c.getColumnIndex("ENTRY_ID");
                    lruList.add(c.getString(entryIdIndex));
                }

                c.close();
            } catch (Exception e) {
                Logger2.warn();
            }
        }
        return lruList;
    }

    /**
     * Closes the helper's database but leaves helper set. init therefore will not build a new
     * helper afterwards, and later calls go through this same one.
     */
    public static void close() {
        synchronized (LOCK) {
            if (helper != null) {
                helper.close();
            }
        }
    }

    /**
     * Deletes ACCESS rows of cacheName older than maxAgeMillis, but only for entries with more
     * than one ACCESS row. That count is taken over all caches, and entries with a single row are
     * never touched. Example: with now at 10000 and maxAgeMillis 3000 the cutoff is 7000, so an
     * entry logged at 5000 and 9000 loses its 5000 row, while an entry logged only at 5000 keeps
     * it.
     */
    public static void evictOldAccesses(long maxAgeMillis, String cacheName) {


        long accessTooEarly = System.currentTimeMillis() - maxAgeMillis;

        Logger2.debug();
        StringBuilder whereStatement = new StringBuilder();

        // Only the opening of the IN list is built here. One placeholder per entry id is appended
        // from the cursor below.
        whereStatement.append("CACHE")
                .append("=? AND ")
                .append("TIMESTAMP")
                .append("<")
                .append(accessTooEarly)
                .append(" AND ")
                .append("ENTRY_ID")
                .append(" IN (");

        synchronized (LOCK) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            Cursor c = null;
            try {
                // The group filter COUNT(*) > 1 yields each entry id with at least two access
                // rows, with no cache restriction.
                c = db.query("ACCESS", new String[]{"ENTRY_ID"},
                        null, null,
                        "ENTRY_ID", "COUNT(*) > 1", null);
                if (c.getCount() > 0) {
                    // Slot 0 holds the cache name for CACHE=?, and slots 1 to count hold the ids,
                    // matching the placeholders in order. Example: two ids give IN (?,?) and an
                    // args array of length 3.
                    String[] args = new String[c.getCount() + 1];
                    args[0] = cacheName;
                    int runner = 1;
                    while (c.moveToNext()) {
                        whereStatement.append(runner == 1 ? "?" : ",?");
                        String id = c.getString(c.getColumnIndex("ENTRY_ID"));
                        args[runner++] = id;
                    }
                    whereStatement.append(")");

                    c.close();
                    db.delete("ACCESS", whereStatement.toString(), args);
                }

                // Also reached when no entry qualifies, in which case the transaction commits with
                // no change.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Logger2.warn();
            } finally {
                Closeables.closeQuietly(c);
                db.endTransaction();
            }
        }
    }

    /**
     * Creates the shared helper once, using double-checked locking on LOCK. Later calls only log
     * that it exists, so a different context or logger passed later is not used.
     */
    public static void init(Context context, MessageLogger logMessage) {
        Logger2.debug();
        if (helper == null) {
            synchronized (LOCK) {
                if (helper == null) {
                    logMessage.logMessage("DatabaseController: Helper null, creating new one");
                    helper = new CacheInfoDatabaseHelper(context, logMessage);
                }
            }
        } else {
            logMessage.logMessage("DatabaseController: Helper not null");
        }
    }


    /**
     * Moves each file of the locator's cache to the path locator.getFile gives when fileName is
     * null, then rewrites or deletes its row, all in one transaction. A row is deleted when its
     * file is missing or cannot be renamed, and in the rename-failure case the old file is deleted
     * too. Otherwise the row's LOCAL_PATH becomes locator.getFileName of the cleared entry.
     */
    public static void moveEntries(@NonNull CacheLocator locator) {
        synchronized (LOCK) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();

            ContentValues values = new ContentValues();
            String where = "CACHE=?";
            String[] args = {locator.name};

            Cursor c = null;
            // One CacheEntry and one ContentValues are reused for every row. This works because
            // the query selects all columns, so fillEntry overwrites every field, and putValues
            // overwrites every key.
            CacheEntry entry = new CacheEntry();
            try {
                c = db.query("ENTRY", null, where, args, null, null, "LOCAL_PATH");
                while (c.moveToNext()) {
                    fillEntry(c, entry);

                    // Resolved while fileName still holds the stored LOCAL_PATH. Clearing fileName
                    // next makes getFile return the target location instead.
                    File oldFile = locator.getFile(entry);
                    entry.fileName = null;
                    File newFile = locator.getFile(entry);
                    File parentDir = newFile.getParentFile();

                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }

                    // err stays true both when the old file does not exist and when the rename
                    // fails.
                    boolean err = true;
                    if (oldFile.exists()) {
                        if (oldFile.renameTo(newFile)) {
                            err = false;
                        } else {
                            // the file could not be moved, so the entry is dropped below
                            oldFile.delete();
                        }
                    }
                    String id = entry.getId();
                    if (err) {
                        db.delete("ENTRY", "ID=?", new String[]{id});
                    } else {
                        // Computed while fileName is still null, so the stored path is the one for
                        // the new location.
                        String localPath = locator.getFileName(entry);
                        entry.fileName = localPath;
                        putValues(entry, values);
                        db.update("ENTRY", values, "ID=?", new String[]{id});
                    }

                }
                Closeables.closeQuietly(c);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Logger2.warn();
            } finally {
                // When setTransactionSuccessful was not reached, endTransaction rolls back the row
                // changes. File renames done before a failure are not part of the transaction.
                db.endTransaction();
            }
        }
    }

    /**
     * Inserts the entry or, when a row with its id exists, overwrites every column of that row.
     * The existence check and the write share one transaction under LOCK, so no other method of
     * this class can add the same id between them.
     */
    public static void saveEntry(CacheEntry entry) {
        new StringBuilder("updateEntry(): entry = ").append(entry);
        Logger2.debug();
        ContentValues v = toContentValues(entry);
        String whereClause = "ID=?";
        String[] args = {entry.getId()};
        synchronized (LOCK) {

            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            Cursor c = null;
            try {
                c = db.query("ENTRY", new String[]{"ID"},
                        whereClause, args, null, null, null);
                if (c.getCount() > 0) {
                    new StringBuilder("Updating entry ").append(entry.getId()).append(", for status : ")
                            .append(entry.state);
                    Logger2.debug();
                    db.update("ENTRY", v, whereClause, args);

                } else {
                    new StringBuilder("Inserting entry ").append(entry.getId()).append(", for status : ")
                            .append(entry.state);
                    Logger2.debug();
                    db.insert("ENTRY", null, v);
                }
                c.close();
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Logger2.error();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Writes all ten columns, so an update through these values replaces the whole row. state must
     * be non-null, since its name() is stored.
     */
    private static void putValues(CacheEntry entry, ContentValues values) {
        values.put("ID", entry.getId());
        values.put("MEDIA_ID", entry.mediaId);
        values.put("TYPE", entry.mediaType);
        values.put("QUALITY", entry.quality);
        values.put("CACHE", entry.cacheId);
        values.put("LOCAL_PATH",
                entry.fileName);
        values.put("SIZE", entry.totalBytes);
        values.put("STATUS", entry.state.name());
        values.put("TIMESTAMP",
                entry.timestamp);
        values.put("METADATA", entry.metadata);
    }

    /**
     * Removes every ENTRY row of the cache in one statement. ACCESS rows for those entries are
     * left in place.
     */
    public static void deleteCacheEntries(String cacheName) {
        String whereClause = "CACHE=?";
        String[] whereArgs = {cacheName};
        synchronized (LOCK) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();

            try {
                int affectedRows = db.delete("ENTRY", whereClause, whereArgs);
                new StringBuilder("Deleted ").append(affectedRows).append(" entries in DB for cache ")
                        .append(cacheName);
                Logger2.debug();
                db.setTransactionSuccessful();

            } catch (Exception e) {
                Logger2.error();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Retypes every ENTRY row whose TYPE equals oldVal, in all caches. Each such row's QUALITY is
     * set to quality, replacing whatever it had.
     */
    public static void migrateType(String oldVal, String newVal, int quality) {
        ContentValues vals = new ContentValues();
        vals.put("TYPE", newVal);
        vals.put("QUALITY", quality);
        synchronized (LOCK) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                int affectedRows = db.update("ENTRY", vals, "TYPE =?",
                        new String[]{oldVal});
                String.format("migrateType : updated %d rows from type %s to %s/%d", affectedRows, oldVal, newVal, quality);
                Logger2.debug();
                db.setTransactionSuccessful();
            } catch (Exception e1) {
                Logger2.warn();
            } finally {
                db.endTransaction();
            }

        }

    }

    /**
     * Upserts a batch the same way saveEntry does, but inside one transaction. If any entry fails,
     * the exception ends the loop and endTransaction rolls back the entries already written in
     * this call.
     */
    public static void saveEntries(List<CacheEntry> entries) {
        // One args array is reused, with slot 0 reset to the current id before each query and
        // update.
        String[] args = new String[1];
        args[0] = null;
        synchronized (LOCK) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                for (CacheEntry entry : entries) {
                    ContentValues v = toContentValues(entry);
                    args[0] = entry.getId();
                    Cursor c = db.query("ENTRY", new String[]{"ID"},
                            "ID=?", args, null, null, null);
                    if (c.getCount() > 0) {
                        new StringBuilder("Updating entry ").append(entry.getId()).append(", for status : ")
                                .append(entry.state);
                        Logger2.debug();
                        db.update("ENTRY", v, "ID=?", args);

                    } else {
                        new StringBuilder("Inserting entry ").append(entry.getId()).append(", for status : ")
                                .append(entry.state);
                        Logger2.debug();
                        db.insert("ENTRY", null, v);
                    }
                    c.close();

                }
                db.setTransactionSuccessful();
            } catch (Exception e1) {
                Logger2.error();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Maps each entry of the cache by getId. If two rows produced the same id, the one read later
     * would replace the earlier.
     */
    public static Map<String, CacheEntry> getEntryMap(
            String cacheName) {
        Map<String, CacheEntry> result = new HashMap<>();
        Cursor c = null;
        String whereClause = "CACHE=?";
        String[] whereArgs = {cacheName};
        synchronized (LOCK) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                c = db.query("ENTRY", null, whereClause,
                        whereArgs, null, null, null);
                while (c.moveToNext()) {
                    CacheEntry e = readEntry(c);
                    result.put(e.getId(), e);
                }
                c.close();
            } catch (Exception e) {
                Logger2.warn();
            }
        }
        return result;
    }


    /**
     * Empties ACCESS for every cache at once. This resets each ranking the getEntryIdsBy methods
     * derive from it and leaves every entry listed by getOrphanedEntryIds.
     */
    public static void clearAccess() {

        synchronized (LOCK) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                db.delete("ACCESS", null, null);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Logger2.warn();
            } finally {
                db.endTransaction();
            }
        }

    }

    /**
     * Each call adds a new row rather than updating an existing one. The number of rows per entry
     * is therefore the access count that getEntryIdsByFrequency and evictOldAccesses rely on.
     */
    public static void recordAccess(CacheEntry entry) {
        ContentValues v = new ContentValues();

        v.put("ENTRY_ID", entry.getId());
        v.put("TIMESTAMP", System
                .currentTimeMillis());
        v.put("CACHE", entry.cacheId);
        synchronized (LOCK) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                db.insert("ACCESS", null, v);

                db.setTransactionSuccessful();
            } catch (Exception e) {
                Logger2.warn();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Removes the given entries from the cache database table.
     *
     * @param entries the entries to remove from the cache table
     */
    public static void deleteEntries(List<CacheEntry> entries) {
        String[] args = new String[1];
        args[0] = null;
        synchronized (LOCK) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                String whereClause = "ID=?";
                for (CacheEntry entry : entries) {
                    if (entry != null) {
                        args[0] = entry.getId();
                        // ACCESS rows of the removed entries remain.
                        db.delete("ENTRY", whereClause, args);
                    }
                }
                db.setTransactionSuccessful();

            } catch (Exception e) {
                Logger2.error();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Returns a {@link ContentValues} instance to save the given {@link CacheEntry}
     * in the database.
     *
     * @param entry The {@link CacheEntry} with the info that needs to be saved
     * @return a {@link ContentValues} instance
     */
    private static ContentValues toContentValues(CacheEntry entry) {
        ContentValues result = new ContentValues();
        putValues(entry, result);
        return result;
    }


    /**
     * Ranks the cache's entries by access count, fewest first. TIMESTAMP breaks ties, but it is
     * not aggregated, so SQLite takes it from one of the group's rows. Only entries with at least
     * one ACCESS row in this cache appear.
     */
    public static List<String> getEntryIdsByFrequency(String cacheName) {
        String[] columns = {"ENTRY_ID",
                "COUNT(*) as WEIGHT"};

        String selection = "CACHE=?";
        String[] selectionArgs = {cacheName};
        String groupBy = "ENTRY_ID";
        String orderBy = "WEIGHT ASC, TIMESTAMP"
                + " ASC";

        return queryAccessEntryIds(columns, selection, selectionArgs, groupBy, orderBy);
    }

    /**
     * For each given entry still DOWNLOADED in the database, copies the stored LOCAL_PATH and
     * TIMESTAMP into that same object and adds it to the returned list. Entries without such a row
     * are left out and unchanged. Example: of three entries where only the second is DOWNLOADED,
     * the result holds just the second, now carrying its stored path.
     */
    public static List<CacheEntry> fillLocalPaths(List<CacheEntry> result) {
        List<CacheEntry> list = new ArrayList<>();
        Cursor c = null;
        String selection = "ID=? AND "
                + "STATUS=?";
        String[] selectionArgs = new String[2];
        selectionArgs[0] = null;
        selectionArgs[1] = CacheEntry.DownloadState.DOWNLOADED.name();

        synchronized (LOCK) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                // With only these two columns in the cursor, fillEntry changes fileName and
                // timestamp and nothing else.
                String[] columns = {"LOCAL_PATH",
                        "TIMESTAMP"};
                for (CacheEntry entry : result) {
                    selectionArgs[0] = entry.getId();
                    c = db.query("ENTRY", columns, selection,
                            selectionArgs, null, null, null);
                    if (c.moveToFirst()) {
                        fillEntry(c, entry);
                        list.add(entry);
                    }
                    c.close();
                }

            } catch (Exception e) {
                Logger2.warn();
            }
        }
        return list;
    }

    /**
     * Ranks entries by summed recency, lowest weight first: each access adds 1 / (now + 1 -
     * TIMESTAMP), so recent and repeated use raise the weight. Example: one access 999 ms ago
     * gives 1/1000 = 0.001. Accesses 99 ms and 9999 ms ago give 1/100 + 1/10000 = 0.0101, so the
     * first entry is listed ahead of the second.
     */
    public static List<String> getEntryIdsByDecayedWeight(String cacheName) {
        String timestampColumn = "TIMESTAMP";
        long now = System.currentTimeMillis();
        // The constant '1' at the end avoids divide-by-zero.
        String weightColumn = "SUM (1.0 / (" + (now + 1) + " - "
                + timestampColumn + ")) as WEIGHT";

        String[] columns = {"ENTRY_ID",
                weightColumn};

        String selection = "CACHE=?";
        String[] selectionArgs = {cacheName};
        String groupBy = "ENTRY_ID";
        String orderBy = "WEIGHT ASC";

        return queryAccessEntryIds(columns, selection, selectionArgs, groupBy, orderBy);
    }

    /**
     * Orders entries by TIMESTAMP ascending. The query groups by ENTRY_ID without aggregating
     * TIMESTAMP, and nothing in the query fixes which row of each group SQLite takes the value
     * from.
     */
    public static List<String> getEntryIdsByTimestamp(String cacheName) {
        String[] columns = {"ENTRY_ID",
                "TIMESTAMP as WEIGHT"};

        String selection = "CACHE=?";
        String[] selectionArgs = {cacheName};
        String groupBy = "ENTRY_ID";
        String orderBy = "TIMESTAMP ASC";

        return queryAccessEntryIds(columns, selection, selectionArgs, groupBy, orderBy);
    }

    /**
     * Returns ids of the cache's entries that have no ACCESS row at all. ACCESS.ID is NULL only
     * where the left join found no match. The join matches on entry id alone, so an access logged
     * under any cache keeps an entry off this list.
     */
    public static List<String> getOrphanedEntryIds(String cacheName) {
        List<String> result = new ArrayList<>();
        Cursor c = null;
        String query = String
                .format("SELECT %s.%s FROM %s LEFT JOIN %s ON %s.%s = %s.%s WHERE %s.%s IS NULL AND %s.%s = ?",
                        "ENTRY", "ID",
                        "ENTRY", "ACCESS",
                        "ENTRY", "ID",
                        "ACCESS", "ENTRY_ID",
                        "ACCESS", "ID",
                        "ENTRY", "CACHE");

        synchronized (LOCK) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                c = db.rawQuery(query, new String[]{cacheName});

                while (c.moveToNext()) {
                    int entryIdIndex = c.getColumnIndex("ID");
                    result.add(c.getString(entryIdIndex));
                }
                c.close();
            } catch (Exception e) {
                Logger2.warn();
            }
        }
        return result;
    }

    /**
     * Deletes every ENTRY row of the given type across all caches. ACCESS rows and files on disk
     * are not touched.
     */
    public static void deleteEntriesByType(String type) {
        synchronized (LOCK) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                int affected = db.delete("ENTRY", "TYPE=?",
                        new String[]{type});
                new StringBuilder("migrateType : deleted ").append(affected).append(" rows with type ")
                        .append(type);
                Logger2.debug();
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Logger2.warn();
            } finally {
                db.endTransaction();
            }
        }

    }
}
