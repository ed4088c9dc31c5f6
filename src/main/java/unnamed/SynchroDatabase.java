/*
 * Keeps sync state in SQLite behind a static facade over one SynchroDatabaseHelper: containers per
 * user, media rows keyed by media ID, type and quality, RELATIONSHIP rows that link a media row ID
 * to a container row ID, and USAGE timestamps per media row. initialize must run before anything
 * else, because the methods that open a database read helper with no null check. Most methods take
 * the shared lock and open a database from the helper. Writes run inside a transaction that
 * commits only when no exception escapes the try block, and errors are logged and returned as
 * empty lists, null or a no-op. Rows become entry objects through containerFromCursor,
 * mediaFromCursor and relationshipFromCursor, and go back to columns through containerToValues and
 * mediaToValues.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every member is static, so all state lives in the database and in the two static fields below.
 */
public class SynchroDatabase {
    /**
     * Monitor that serializes nearly every read and write across threads. initialize also holds it
     * while creating the helper, and close holds it too, so close waits for any method that holds
     * lock.
     */
    private static final Object lock;
    /**
     * Set once by initialize and never reset. It is volatile, so a thread that sees it non-null in
     * initialize's unlocked check also sees a fully built helper.
     */
    private static volatile SynchroDatabaseHelper helper;
    
    static {
        lock = new Object();
    }
    
    /**
     * Counts the user's containers whose STATUS is SYNCHRONIZED or SYNCHRONIZING, optionally
     * limited to the given TYPE values, without taking lock. With types {"a", "b"}, the SQL gains
     * " AND CONTAINER.TYPE IN (?,?)" and args becomes {userId, SYNCHRONIZED, SYNCHRONIZING, "a",
     * "b"}. A null or empty types array drops the type filter.
     */
    public static int countContainers(final String userId, final String... types) {
        final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
        String sql = "SELECT COUNT(ID) FROM CONTAINER WHERE CONTAINER.USER_ID=? AND CONTAINER.STATUS IN (?, ?)";
        final String[] args;
        if (types != null && types.length > 0) {
            // Slots 0 to 2 hold the user and the two status names bound to the fixed placeholders.
            // Each type therefore goes at index i + 3, in the same order its "?" is appended.
            args = new String[types.length + 3];
            args[0] = userId;
            args[1] = SyncableContainerInfo.SyncStatus.SYNCHRONIZED.name();
            args[2] = SyncableContainerInfo.SyncStatus.SYNCHRONIZING.name();
            sql = sql + " AND CONTAINER.TYPE IN (";
            for (int i = 0; i < types.length; i++) {
                if (i > 0) {
                    sql = sql + ",";
                }
                sql = sql + "?";
                args[i + 3] = types[i];
            }
            sql = sql + ")";
        } else {
            args = new String[] { userId, SyncableContainerInfo.SyncStatus.SYNCHRONIZED.name(), SyncableContainerInfo.SyncStatus.SYNCHRONIZING.name() };
        }
        Cursor cursor = null;
        try {
            cursor = readableDatabase.rawQuery(sql, args);
            // A COUNT with no GROUP BY yields one row, but a null cursor or an empty result falls
            // back to 0. The finally block closes the cursor even when the query throws.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            Closeables.closeQuietly(cursor);
        }
    }
    
    /**
     * Empties MEDIA, CONTAINER and RELATIONSHIP and deletes each table's sqlite_sequence entry,
     * which restarts AUTOINCREMENT numbering for later inserts. USAGE is left as it is. All six
     * deletes share one transaction, so an exception logs the error and rolls back every delete.
     */
    public static void clearAll() {
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                writableDatabase.delete("MEDIA", null, null);
                writableDatabase.delete("sqlite_sequence", "name=?", new String[] { "MEDIA" });
                writableDatabase.delete("CONTAINER", null, null);
                writableDatabase.delete("sqlite_sequence", "name=?", new String[] { "CONTAINER" });
                writableDatabase.delete("RELATIONSHIP", null, null);
                writableDatabase.delete("sqlite_sequence", "name=?", new String[] { "RELATIONSHIP" });
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                writableDatabase.endTransaction();
            }
        }
    }
    
    /**
     * Maps the cursor's current row to a SyncContainerEntry: ID into size, STATUS into status,
     * USER_ID into path, SYNC_ID into id, TYPE into name and CHECKSUM into hash. A column is read
     * only when the projection has it, so a narrower query leaves that field at its default, and
     * TIMESTAMP is never read. SyncStatus.valueOf throws on a null or unknown STATUS text, and the
     * callers' catch blocks log that.
     */
    private static SyncContainerEntry containerFromCursor(final Cursor cursor) {
        final SyncContainerEntry syncContainerEntry = new SyncContainerEntry();
        final int columnIndex = cursor.getColumnIndex("ID");
        if (columnIndex >= 0) {
            syncContainerEntry.size = cursor.getInt(columnIndex);
        }
        final int columnIndex2 = cursor.getColumnIndex("STATUS");
        if (columnIndex2 >= 0) {
            syncContainerEntry.status = SyncableContainerInfo.SyncStatus.valueOf(cursor.getString(columnIndex2));
        }
        final int columnIndex3 = cursor.getColumnIndex("USER_ID");
        if (columnIndex3 >= 0) {
            syncContainerEntry.path = cursor.getString(columnIndex3);
        }
        final int columnIndex4 = cursor.getColumnIndex("SYNC_ID");
        if (columnIndex4 >= 0) {
            syncContainerEntry.id = cursor.getString(columnIndex4);
        }
        final int columnIndex5 = cursor.getColumnIndex("TYPE");
        if (columnIndex5 >= 0) {
            syncContainerEntry.name = cursor.getString(columnIndex5);
        }
        final int columnIndex6 = cursor.getColumnIndex("CHECKSUM");
        if (columnIndex6 >= 0) {
            syncContainerEntry.hash = cursor.getString(columnIndex6);
        }
        return syncContainerEntry;
    }
    
    /**
     * Looks up a container by its composite key: getContainerId matches SYNC_ID,
     * getContainerDescription matches USER_ID and getContainerName matches TYPE. Only the first
     * matching row is mapped, and no row or a query error gives null. getMediaForContainer relies
     * on this to get the row ID held in size.
     */
    @Nullable
    public static SyncContainerEntry findContainer(@NonNull final ContainerInfo containerInfo) {
        final String containerId = containerInfo.getContainerId();
        final String containerDescription = containerInfo.getContainerDescription();
        final String containerName = containerInfo.getContainerName();
        SyncContainerEntry containerEntry = null;
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
            try {
                final Cursor query = readableDatabase.query("CONTAINER", null, "SYNC_ID=? AND USER_ID=? AND TYPE=?", new String[] { containerId, containerDescription, containerName }, null, null, null);
                if (query.moveToFirst()) {
                    containerEntry = containerFromCursor(query);
                }
                query.close();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
        }
        return containerEntry;
    }
    
    /**
     * Inserts a media row on the caller's database and reads it back by the row ID that insert
     * returns, so the result carries the assigned ID in version. It returns null when insert
     * reports a failure or the read-back finds nothing. addMediaToContainer calls it inside its
     * own transaction while already holding lock; Java monitors are reentrant, so taking lock
     * again does not block.
     */
    private static SyncMediaEntry insertMedia(final SQLiteDatabase sqLiteDatabase, final SyncMediaEntry syncMediaEntry) {
        SyncMediaEntry mediaEntry = null;
        synchronized (SynchroDatabase.lock) {
            try {
                final long insert = sqLiteDatabase.insert("MEDIA", null, mediaToValues(syncMediaEntry));
                // SQLiteDatabase.insert reports a failed insert as -1 rather than throwing, so any
                // negative value means no row was written.
                if (insert < 0L) {
                    return null;
                }
                final Cursor query = sqLiteDatabase.query("MEDIA", null, "ID = ?", new String[] { Long.toString(insert) }, null, null, null);
                if (query.moveToFirst()) {
                    mediaEntry = mediaFromCursor(query);
                }
                query.close();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
        }
        return mediaEntry;
    }
    
    /**
     * Maps a MEDIA row: STATUS into state, MEDIA_ID into id, MEDIA_TYPE into title, the row ID
     * into version, MEDIA_URL into path, MEDIA_QUALITY into index and MEDIA_METADATA into hash.
     * Absent columns are skipped, which lets the joined SELECT MEDIA.* queries map through it.
     * DownloadStatus.valueOf throws on a null or unrecognized STATUS.
     */
    private static SyncMediaEntry mediaFromCursor(final Cursor cursor) {
        final SyncMediaEntry syncMediaEntry = new SyncMediaEntry();
        final int columnIndex = cursor.getColumnIndex("STATUS");
        if (columnIndex >= 0) {
            syncMediaEntry.state = DownloadableMediaInfo.DownloadStatus.valueOf(cursor.getString(columnIndex));
        }
        final int columnIndex2 = cursor.getColumnIndex("MEDIA_ID");
        if (columnIndex2 >= 0) {
            syncMediaEntry.id = cursor.getString(columnIndex2);
        }
        final int columnIndex3 = cursor.getColumnIndex("MEDIA_TYPE");
        if (columnIndex3 >= 0) {
            syncMediaEntry.title = cursor.getString(columnIndex3);
        }
        final int columnIndex4 = cursor.getColumnIndex("ID");
        if (columnIndex4 >= 0) {
            syncMediaEntry.version = cursor.getInt(columnIndex4);
        }
        final int columnIndex5 = cursor.getColumnIndex("MEDIA_URL");
        if (columnIndex5 >= 0) {
            syncMediaEntry.path = cursor.getString(columnIndex5);
        }
        final int columnIndex6 = cursor.getColumnIndex("MEDIA_QUALITY");
        if (columnIndex6 >= 0) {
            syncMediaEntry.index = cursor.getInt(columnIndex6);
        }
        final int columnIndex7 = cursor.getColumnIndex("MEDIA_METADATA");
        if (columnIndex7 >= 0) {
            syncMediaEntry.hash = cursor.getString(columnIndex7);
        }
        return syncMediaEntry;
    }
    
    /**
     * Returns the RELATIONSHIP row that matches from (media row ID), to (container row ID) and
     * kind, inserting it first when none exists, so two calls with the same triple leave one row.
     * Errors are caught here and give null, which addMediaToContainer ignores, so a failed link
     * does not end that caller's loop.
     */
    private static SyncRelationshipEntry insertOrGetRelationship(final SQLiteDatabase sqLiteDatabase, final SyncRelationshipEntry syncRelationshipEntry) {
        final String integer = Integer.toString(syncRelationshipEntry.from);
        final String integer2 = Integer.toString(syncRelationshipEntry.to);
        final String relationship = syncRelationshipEntry.kind;
        SyncRelationshipEntry relationshipEntry = null;
        synchronized (SynchroDatabase.lock) {
            try {
                // The selection lists MEDIA_ID, then PARENT_ID, then RELATIONSHIP, so the args
                // must be from, to and kind in that order. A reordered array would match nothing.
                final Cursor query = sqLiteDatabase.query("RELATIONSHIP", null, "MEDIA_ID=? AND PARENT_ID=? AND RELATIONSHIP=?", new String[] { integer, integer2, relationship }, null, null, null);
                if (query.moveToFirst()) {
                    relationshipEntry = relationshipFromCursor(query);
                }
                else {
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("MEDIA_ID", Integer.valueOf(syncRelationshipEntry.from));
                    contentValues.put("PARENT_ID", Integer.valueOf(syncRelationshipEntry.to));
                    contentValues.put("RELATIONSHIP", syncRelationshipEntry.kind);
                    final long insert = sqLiteDatabase.insert("RELATIONSHIP", null, contentValues);
                    if (insert >= 0L) {
                        // Reading the row back by its new ID returns the values as stored,
                        // including the row ID, which lands in order.
                        final Cursor inserted = sqLiteDatabase.query("RELATIONSHIP", null, "ID=?", new String[] { Long.toString(insert) }, null, null, null);
                        if (inserted.moveToFirst()) {
                            relationshipEntry = relationshipFromCursor(inserted);
                        }
                        inserted.close();
                    }
                }
                query.close();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
        }
        return relationshipEntry;
    }
    
    /**
     * Maps ID into order, MEDIA_ID into from, PARENT_ID into to and RELATIONSHIP into kind,
     * skipping any column the projection lacks.
     */
    private static SyncRelationshipEntry relationshipFromCursor(final Cursor cursor) {
        final SyncRelationshipEntry syncRelationshipEntry = new SyncRelationshipEntry();
        final int columnIndex = cursor.getColumnIndex("ID");
        if (columnIndex >= 0) {
            syncRelationshipEntry.order = cursor.getInt(columnIndex);
        }
        final int columnIndex2 = cursor.getColumnIndex("MEDIA_ID");
        if (columnIndex2 >= 0) {
            syncRelationshipEntry.from = cursor.getInt(columnIndex2);
        }
        final int columnIndex3 = cursor.getColumnIndex("PARENT_ID");
        if (columnIndex3 >= 0) {
            syncRelationshipEntry.to = cursor.getInt(columnIndex3);
        }
        final int columnIndex4 = cursor.getColumnIndex("RELATIONSHIP");
        if (columnIndex4 >= 0) {
            syncRelationshipEntry.kind = cursor.getString(columnIndex4);
        }
        return syncRelationshipEntry;
    }
    
    /**
     * Reports whether no RELATIONSHIP row references the media's row ID, held in version. orphan
     * starts true and is cleared only when a successful query finds a row, so a query error also
     * reports the media as orphaned.
     */
    public static boolean isOrphan(final SyncMediaEntry syncMediaEntry) {
        final String integer = Integer.toString(syncMediaEntry.version);
        boolean orphan = true;
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
            try {
                final Cursor query = readableDatabase.query("RELATIONSHIP", new String[] { "RELATIONSHIP" }, "MEDIA_ID=?", new String[] { integer }, null, null, null);
                orphan = !query.moveToFirst();
                query.close();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
        }
        return orphan;
    }
    
    /**
     * Resolves the key to a media row through findMedia, which takes and releases lock on its own.
     * It then lists each container that a RELATIONSHIP row links that media row to, at the cost of
     * one extra CONTAINER query per link. A link whose container row is gone is skipped, an
     * unknown key gives an empty list, and an error mid-loop keeps only the containers already
     * added.
     */
    public static List<SyncContainerEntry> getParentContainers(final MediaKey mediaKey) {
        final ArrayList list = new ArrayList();
        final SyncMediaEntry media = findMedia(mediaKey);
        if (media != null) {
            final String integer = Integer.toString(media.version);
            // The one-element args array is reused for every CONTAINER lookup; it is overwritten
            // with the current PARENT_ID before each query.
            final String[] array = new String[1];
            synchronized (SynchroDatabase.lock) {
                final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
                try {
                    final Cursor query = readableDatabase.query("RELATIONSHIP", null, "MEDIA_ID=?", new String[] { integer }, null, null, null);
                    final int columnIndex = query.getColumnIndex("PARENT_ID");
                    while (query.moveToNext()) {
                        array[0] = Integer.toString(query.getInt(columnIndex));
                        final Cursor query2 = readableDatabase.query("CONTAINER", null, "ID=?", array, null, null, null);
                        if (query2.moveToFirst()) {
                            list.add(containerFromCursor(query2));
                        }
                        query2.close();
                    }
                    query.close();
                }
                catch (Exception ex) {
                    Logger2.logError();
                }
            }
        }
        return list;
    }
    
    /**
     * Returns the user's containers in PENDING_SYNC or SYNCHRONIZING state. The parentheses matter
     * because AND binds tighter than OR: without them the selection would read STATUS=PENDING_SYNC
     * OR (STATUS=SYNCHRONIZING AND USER_ID=?), and every user's PENDING_SYNC containers would
     * match.
     */
    public static List<SyncContainerEntry> getPendingContainers(final String userId) {
        final ArrayList list = new ArrayList();
        final String name = SyncableContainerInfo.SyncStatus.PENDING_SYNC.name();
        final String name2 = SyncableContainerInfo.SyncStatus.SYNCHRONIZING.name();
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
            try {
                final Cursor query = readableDatabase.query(true, "CONTAINER", null, "( STATUS=? OR STATUS=? ) AND USER_ID=?", new String[] { name, name2, userId }, null, null, null, null);
                while (query.moveToNext()) {
                    list.add(containerFromCursor(query));
                }
                query.close();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
        }
        return list;
    }
    
    /**
     * A null type drops the TYPE condition and returns every container of the user. In either
     * branch, the args array follows the selection's placeholders in order.
     */
    @NonNull
    public static List<SyncableContainerInfo> getContainersByType(final String type, final String userId) {
        final ArrayList list = new ArrayList();
        final String selection;
        final String[] array;
        if (type == null) {
            selection = "USER_ID=?";
            array = new String[] { userId };
        }
        else {
            selection = "TYPE=? AND USER_ID=?";
            array = new String[] { type, userId };
        }
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
            try {
                final Cursor query = readableDatabase.query("CONTAINER", null, selection, array, null, null, null);
                while (query.moveToNext()) {
                    list.add(containerFromCursor(query));
                }
                query.close();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
        }
        return list;
    }
    
    /**
     * Returns the containers of every user with no filter. The finally block closes the cursor
     * even after an exception, and the rows mapped before the exception are still returned.
     */
    @NonNull
    public static List<SyncContainerEntry> getAllContainers() {
        final ArrayList list = new ArrayList();
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
            Cursor query = null;
            try {
                query = readableDatabase.query("CONTAINER", null, null, null, null, null, null);
                while (query.moveToNext()) {
                    list.add(containerFromCursor(query));
                }
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                Closeables.closeQuietly(query);
            }
        }
        return list;
    }
    
    /**
     * Lists media rows that no RELATIONSHIP row points at. The format expands to SELECT DISTINCT
     * MEDIA.* FROM MEDIA LEFT JOIN RELATIONSHIP ON RELATIONSHIP.MEDIA_ID=MEDIA.ID WHERE
     * RELATIONSHIP.MEDIA_ID IS NULL. The LEFT JOIN fills unmatched rows with NULL, and the WHERE
     * keeps exactly those, making this the batch form of isOrphan.
     */
    public static List<SyncMediaEntry> getOrphanMedia() {
        final ArrayList list = new ArrayList();
        final String format = String.format("SELECT DISTINCT %s.* FROM %s LEFT JOIN %s ON %s.%s=%s.%s WHERE %s.%s IS NULL", "MEDIA", "MEDIA", "RELATIONSHIP", "RELATIONSHIP", "MEDIA_ID", "MEDIA", "ID", "RELATIONSHIP", "MEDIA_ID");
        // This block holds the helper instance's monitor, not lock.
        synchronized (SynchroDatabase.helper) {
            final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
            try {
                final Cursor rawQuery = readableDatabase.rawQuery(format, null);
                while (rawQuery.moveToNext()) {
                    list.add(mediaFromCursor(rawQuery));
                }
                rawQuery.close();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
        }
        return list;
    }
    
    /**
     * Returns media of every user whose STATUS is PENDING_DOWNLOAD or DOWNLOADING, with duplicate
     * rows removed by the distinct flag. getPendingMediaForUser is the per-user form.
     */
    public static List<SyncMediaEntry> getPendingDownloadMedia() {
        final ArrayList list = new ArrayList();
        final String name = DownloadableMediaInfo.DownloadStatus.PENDING_DOWNLOAD.name();
        final String name2 = DownloadableMediaInfo.DownloadStatus.DOWNLOADING.name();
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
            try {
                final Cursor query = readableDatabase.query(true, "MEDIA", null, "STATUS=? OR STATUS=?", new String[] { name, name2 }, null, null, null, null);
                while (query.moveToNext()) {
                    list.add(mediaFromCursor(query));
                }
                query.close();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
        }
        return list;
    }
    
    /**
     * Returns containers of every user whose STATUS is PENDING_UNSYNC or UNSYNCHRONIZED.
     */
    public static List<SyncContainerEntry> getPendingUnsyncContainers() {
        final ArrayList list = new ArrayList();
        final String name = SyncableContainerInfo.SyncStatus.PENDING_UNSYNC.name();
        final String name2 = SyncableContainerInfo.SyncStatus.UNSYNCHRONIZED.name();
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
            try {
                final Cursor query = readableDatabase.query(true, "CONTAINER", null, "STATUS=? OR STATUS=?", new String[] { name, name2 }, null, null, null, null);
                while (query.moveToNext()) {
                    list.add(containerFromCursor(query));
                }
                query.close();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
        }
        return list;
    }
    
    // Picks downloaded media of the user, least recently used first, and marks them as used now.
    public static List<DownloadableMediaInfo> getDownloadedMediaBatch(@NonNull final String userId, @Nullable final String mediaType, @IntRange(from = 1L) final int limit, @IntRange(from = 0L) final long maxTimestamp) {
        // The list is presized to limit, since the query's LIMIT caps how many rows it can
        // receive.
        final ArrayList list = new ArrayList(limit);
        // Media reach the user through RELATIONSHIP and CONTAINER. The LEFT OUTER JOIN on USAGE
        // keeps media that were never recorded as used, giving them a NULL TIMESTAMP.
        String sql = "SELECT MEDIA.*  FROM MEDIA JOIN RELATIONSHIP ON MEDIA.ID = RELATIONSHIP.MEDIA_ID JOIN CONTAINER ON RELATIONSHIP.PARENT_ID = CONTAINER.ID LEFT OUTER JOIN USAGE ON USAGE.ID = MEDIA.ID WHERE CONTAINER.USER_ID=? AND MEDIA.STATUS=?";
        final String[] array;
        if (mediaType != null) {
            sql = sql + " AND MEDIA.MEDIA_TYPE=?";
            array = new String[] { userId, DownloadableMediaInfo.DownloadStatus.DOWNLOADED.name(), mediaType };
        }
        else {
            array = new String[] { userId, DownloadableMediaInfo.DownloadStatus.DOWNLOADED.name() };
        }
        // A maxTimestamp of 0 turns off the age filter; any other value keeps media that were
        // never used or were last used before it. The value is a long, so concatenating it into
        // the SQL cannot change the statement's shape.
        if (maxTimestamp != 0L) {
            sql = sql + " AND (USAGE.TIMESTAMP IS NULL OR USAGE.TIMESTAMP<" + maxTimestamp + ")";
        }
        // SQLite sorts NULL first in ascending order, so never-used media come before the oldest
        // used ones, and RANDOM() shuffles rows with equal timestamps. For example, limit 3 with
        // no mediaType and maxTimestamp 0 ends the SQL with ORDER BY USAGE.TIMESTAMP ASC, RANDOM()
        // LIMIT 3, binding only the user ID and DOWNLOADED.
        final String string = sql + " ORDER BY USAGE.TIMESTAMP ASC, RANDOM() LIMIT " + limit;
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            final ContentValues contentValues = new ContentValues();
            // The clock is read once, so every row in one batch gets the same TIMESTAMP; only ID
            // changes per row in the reused ContentValues.
            contentValues.put("TIMESTAMP", Long.valueOf(System.currentTimeMillis()));
            Cursor cursor = null;
            try {
                cursor = writableDatabase.rawQuery(string, array);
                while (cursor.moveToNext()) {
                    final SyncMediaEntry mediaFromCursor = mediaFromCursor(cursor);
                    list.add(mediaFromCursor);
                    contentValues.put("ID", Integer.valueOf(mediaFromCursor.version));
                    // replace is INSERT OR REPLACE, so a USAGE row that clashes on a unique key is
                    // swapped for one with the new time. That new time is what later batches order
                    // by.
                    writableDatabase.replace("USAGE", null, contentValues);
                }
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                // endTransaction runs before the cursor closes. It commits only if
                // setTransactionSuccessful was reached; otherwise every USAGE write from this call
                // rolls back.
                writableDatabase.endTransaction();
                Closeables.closeQuietly(cursor);
            }
        }
        return list;
    }
    
    /**
     * Returns every DOWNLOADED media linked to the one container identified by user ID, SYNC_ID
     * and TYPE, optionally only those of mediaType. It stamps each returned media as used now in
     * USAGE, in the same transaction. Unlike getDownloadedMediaBatch, it has no LIMIT, no age
     * filter and no ORDER BY.
     */
    public static List<DownloadableMediaInfo> getDownloadedMediaForContainer(@NonNull final String userId, @NonNull final String syncId, @NonNull final String type, @Nullable final String mediaType) {
        final ArrayList list = new ArrayList();
        String sql = "SELECT MEDIA.*  FROM MEDIA JOIN RELATIONSHIP ON MEDIA.ID = RELATIONSHIP.MEDIA_ID JOIN CONTAINER ON RELATIONSHIP.PARENT_ID = CONTAINER.ID LEFT OUTER JOIN USAGE ON USAGE.ID = MEDIA.ID WHERE CONTAINER.USER_ID=? AND CONTAINER.SYNC_ID=? AND CONTAINER.TYPE=? AND MEDIA.STATUS=?";
        final String[] array;
        if (mediaType != null) {
            sql = sql + " AND MEDIA.MEDIA_TYPE=?";
            array = new String[] { userId, syncId, type, DownloadableMediaInfo.DownloadStatus.DOWNLOADED.name(), mediaType };
        }
        else {
            array = new String[] { userId, syncId, type, DownloadableMediaInfo.DownloadStatus.DOWNLOADED.name() };
        }
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            Cursor cursor = null;
            final ContentValues contentValues = new ContentValues();
            final long currentTimeMillis = System.currentTimeMillis();
            // This stores milliseconds since the epoch, the same unit recordUsage writes and
            // getDownloadedMediaBatch compares USAGE.TIMESTAMP against and orders by.
            contentValues.put("TIMESTAMP", Long.valueOf(currentTimeMillis));
            try {
                // On an exception, the USAGE stamps already written roll back, but the entries
                // already added to list are still returned.
                cursor = writableDatabase.rawQuery(sql, array);
                while (cursor.moveToNext()) {
                    final SyncMediaEntry mediaFromCursor = mediaFromCursor(cursor);
                    list.add(mediaFromCursor);
                    contentValues.put("ID", Integer.valueOf(mediaFromCursor.version));
                    writableDatabase.replace("USAGE", null, contentValues);
                }
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                writableDatabase.endTransaction();
                Closeables.closeQuietly(cursor);
            }
        }
        return list;
    }
    
    /**
     * Builds MEDIA_TYPE=? followed by an IN list with one placeholder per ID. For type "x" and IDs
     * ["a", "b"], the selection becomes MEDIA_TYPE=? AND MEDIA_ID IN (?,?) with args {"x", "a",
     * "b"}. When ListUtils.isEmpty reports the list empty, the IN clause is left out and every
     * media of that type is returned. Every stored quality of a matching ID is included.
     */
    public static List<DownloadableMediaInfo> getMediaByTypeAndIds(final String mediaType, final List<String> mediaIds) {
        final ArrayList list = new ArrayList();
        final StringBuilder builder = new StringBuilder("MEDIA_TYPE=? ");
        final String[] array = new String[ListUtils.size(mediaIds) + 1];
        array[0] = mediaType;
        if (!ListUtils.isEmpty(mediaIds)) {
            builder.append("AND MEDIA_ID IN (");
            int i = 1;
            for (final String mediaId : mediaIds) {
                // Placeholders are appended in iteration order, and each ID is stored at the same
                // index i, so each ? stays aligned with its argument.
                builder.append(i == 1 ? "?" : ",?");
                array[i] = mediaId;
                i++;
            }
            builder.append(") ");
        }
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
            try {
                final Cursor query = readableDatabase.query("MEDIA", null, builder.toString(), array, null, null, null);
                while (query.moveToNext()) {
                    list.add(mediaFromCursor(query));
                }
                query.close();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
        }
        return list;
    }
    
    // For each media, pairs the first entry of the requested quality with all stored entries of that media.
    public static List<Pair<SyncMediaEntry, List<SyncMediaEntry>>> findMediaEntries(@NonNull final List<MediaInfo> list) {
        final ArrayList result = new ArrayList();
        // Reused for every item: slot 0 takes the media ID and slot 1 the type.
        final String[] array = new String[2];
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
            // Each item has its own try, so a failed lookup still adds a pair, holding null and
            // whatever variants were read. The output therefore stays index-aligned with the input
            // list.
            for (final MediaInfo mediaInfo : list) {
                final ArrayList variants = new ArrayList();
                SyncMediaEntry match = null;
                try {
                    array[0] = mediaInfo.getId();
                    array[1] = mediaInfo.getType();
                    final Cursor query = readableDatabase.query("MEDIA", null, "MEDIA_ID=? AND MEDIA_TYPE=?", array, null, null, null);
                    while (query.moveToNext()) {
                        final SyncMediaEntry mediaFromCursor = mediaFromCursor(query);
                        variants.add(mediaFromCursor);
                        // Only the first row whose MEDIA_QUALITY equals getQuality becomes match,
                        // but every row still goes into variants. For example, rows of quality 1,
                        // 2 and 2 with requested quality 2 make match the first quality-2 row and
                        // leave all three in variants.
                        if (match == null && mediaFromCursor.index == mediaInfo.getQuality()) {
                            match = mediaFromCursor;
                        }
                    }
                    query.close();
                }
                catch (Exception ex) {
                    Logger2.logError();
                }
                result.add(new Pair<>(match, variants));
            }
        }
        return result;
    }
    
    /**
     * For each media, finds every stored quality by MEDIA_ID and MEDIA_TYPE and deletes the link
     * from that row to the container's row ID, held in size. The RELATIONSHIP value is matched
     * against getMediaId, the same value addMediaToContainer stores. It returns the media rows
     * whose link was actually deleted; the media rows themselves stay and can later be found
     * through isOrphan or getOrphanMedia. All deletes share one transaction, so an exception rolls
     * them all back.
     */
    public static List<SyncMediaEntry> removeMediaFromContainer(final List<MediaInfo> list, final SyncContainerEntry syncContainerEntry) {
        final ArrayList removed = new ArrayList();
        final String[] array = new String[2];
        final String[] array2 = new String[3];
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                for (final MediaInfo mediaInfo : list) {
                    array[0] = mediaInfo.getId();
                    array[1] = mediaInfo.getType();
                    final Cursor query = writableDatabase.query("MEDIA", null, "MEDIA_ID=? AND MEDIA_TYPE=?", array, null, null, null);
                    while (query.moveToNext()) {
                        final SyncMediaEntry mediaFromCursor = mediaFromCursor(query);
                        array2[0] = Integer.toString(mediaFromCursor.version);
                        array2[1] = Integer.toString(syncContainerEntry.size);
                        array2[2] = mediaInfo.getMediaId();
                        // delete returns the number of rows removed, so only media that really had
                        // this link are reported.
                        if (writableDatabase.delete("RELATIONSHIP", "MEDIA_ID=? AND PARENT_ID=? AND RELATIONSHIP=?", array2) > 0) {
                            removed.add(mediaFromCursor);
                        }
                    }
                    query.close();
                }
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                writableDatabase.endTransaction();
            }
        }
        return removed;
    }
    
    /**
     * Sets STATUS on the media rows that match the key's ID, type and quality. A null key returns
     * at once, and unlike the list form, a missing row is not created.
     */
    public static void updateMediaStatus(final MediaKey mediaKey, final DownloadableMediaInfo.DownloadStatus downloadStatus) {
        if (mediaKey == null) {
            return;
        }
        final String mediaId = mediaKey.getId();
        final String mediaType = mediaKey.getType();
        final String integer = Integer.toString(mediaKey.getQuality());
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                final ContentValues contentValues = new ContentValues();
                contentValues.put("STATUS", downloadStatus.name());
                writableDatabase.update("MEDIA", contentValues, "MEDIA_ID=? AND MEDIA_TYPE=? AND MEDIA_QUALITY=?", new String[] { mediaId, mediaType, integer });
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                writableDatabase.endTransaction();
            }
        }
    }
    
    /**
     * Applies one status to a batch. A missing media row is inserted with that status. An existing
     * row changes only when the request is PENDING_DOWNLOAD and the stored state is not
     * DOWNLOADED. For example, DOWNLOADING asked to go to PENDING_DOWNLOAD becomes
     * PENDING_DOWNLOAD, DOWNLOADED stays DOWNLOADED, and any other request leaves an existing row
     * untouched. The whole list commits or rolls back together.
     */
    public static void updateMediaStatus(final List<MediaInfo> list, final DownloadableMediaInfo.DownloadStatus downloadStatus) {
        final String[] array = new String[3];
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                for (final MediaInfo mediaInfo : list) {
                    array[0] = mediaInfo.getId();
                    array[1] = mediaInfo.getType();
                    array[2] = Integer.toString(mediaInfo.getQuality());
                    final Cursor cursor = writableDatabase.query("MEDIA", null, "MEDIA_ID=? AND MEDIA_TYPE=? AND MEDIA_QUALITY=?", array, null, null, null);
                    // Only the first matching row's state decides, but the update covers every row
                    // with this ID, type and quality.
                    if (cursor.moveToFirst()) {
                        final SyncMediaEntry syncMediaEntry = mediaFromCursor(cursor);
                        if (!DownloadableMediaInfo.DownloadStatus.DOWNLOADED.equals(syncMediaEntry.state) && DownloadableMediaInfo.DownloadStatus.PENDING_DOWNLOAD.equals(downloadStatus)) {
                            final ContentValues contentValues = new ContentValues();
                            contentValues.put("STATUS", downloadStatus.name());
                            writableDatabase.update("MEDIA", contentValues, "MEDIA_ID=? AND MEDIA_TYPE=? AND MEDIA_QUALITY=?", array);
                        }
                    }
                    else {
                        // mediaToValues leaves out ID, so the database assigns the new row ID.
                        writableDatabase.insert("MEDIA", null, mediaToValues(new SyncMediaEntry(mediaInfo, downloadStatus)));
                    }
                    cursor.close();
                }
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                writableDatabase.endTransaction();
            }
        }
    }
    
    /**
     * Upserts a container keyed by SYNC_ID, USER_ID and TYPE, taken from getContainerId,
     * getContainerDescription and getContainerName. An existing row is read back, given the new
     * status, the info's getContainerImageUrl in hash and the current time, and then all its
     * columns are rewritten. Otherwise a new entry is inserted with the status and the time. The
     * lookup and the write share one transaction under lock, so no other lock holder can insert
     * the same key between them.
     */
    public static void updateContainerStatus(final ContainerInfo containerInfo, final SyncableContainerInfo.SyncStatus syncStatus) {
        final String[] array = { containerInfo.getContainerId(), containerInfo.getContainerDescription(), containerInfo.getContainerName() };
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                final Cursor query = writableDatabase.query("CONTAINER", null, "SYNC_ID=? AND USER_ID=? AND TYPE=?", array, null, null, null);
                if (query.moveToFirst()) {
                    final SyncContainerEntry syncContainerEntry = containerFromCursor(query);
                    syncContainerEntry.status = syncStatus;
                    syncContainerEntry.hash = containerInfo.getContainerImageUrl();
                    syncContainerEntry.timestamp = System.currentTimeMillis();
                    // containerToValues leaves out ID, so the update keeps the row ID that
                    // RELATIONSHIP rows point at.
                    writableDatabase.update("CONTAINER", containerToValues(syncContainerEntry), "SYNC_ID=? AND USER_ID=? AND TYPE=?", array);
                }
                else {
                    final SyncContainerEntry syncContainerEntry = new SyncContainerEntry(containerInfo);
                    syncContainerEntry.status = syncStatus;
                    syncContainerEntry.timestamp = System.currentTimeMillis();
                    writableDatabase.insert("CONTAINER", null, containerToValues(syncContainerEntry));
                }
                query.close();
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                writableDatabase.endTransaction();
            }
        }
    }
    
    /**
     * Runs the same upsert as updateContainerStatus for every item in one transaction, reusing one
     * args array. An exception on any item rolls back all of them.
     */
    public static void updateContainersStatus(final List<? extends ContainerInfo> list, final SyncableContainerInfo.SyncStatus syncStatus) {
        final String[] array = new String[3];
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                for (final ContainerInfo containerInfo : list) {
                    array[0] = containerInfo.getContainerId();
                    array[1] = containerInfo.getContainerDescription();
                    array[2] = containerInfo.getContainerName();
                    final Cursor query = writableDatabase.query("CONTAINER", null, "SYNC_ID=? AND USER_ID=? AND TYPE=?", array, null, null, null);
                    if (query.moveToFirst()) {
                        final SyncContainerEntry syncContainerEntry = containerFromCursor(query);
                        syncContainerEntry.status = syncStatus;
                        syncContainerEntry.hash = containerInfo.getContainerImageUrl();
                        syncContainerEntry.timestamp = System.currentTimeMillis();
                        writableDatabase.update("CONTAINER", containerToValues(syncContainerEntry), "SYNC_ID=? AND USER_ID=? AND TYPE=?", array);
                    }
                    else {
                        final SyncContainerEntry syncContainerEntry = new SyncContainerEntry(containerInfo);
                        syncContainerEntry.status = syncStatus;
                        syncContainerEntry.timestamp = System.currentTimeMillis();
                        writableDatabase.insert("CONTAINER", null, containerToValues(syncContainerEntry));
                    }
                    query.close();
                }
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                writableDatabase.endTransaction();
            }
        }
    }
    
    /**
     * Writes only the CHECKSUM column of the container with this key. When no such row exists
     * nothing is inserted, so the row must already have been created, for example by
     * updateContainerStatus.
     */
    public static void updateContainerChecksum(final ContainerInfo containerInfo, final String checksum) {
        final String containerId = containerInfo.getContainerId();
        final String containerDescription = containerInfo.getContainerDescription();
        final String containerName = containerInfo.getContainerName();
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                final ContentValues contentValues = new ContentValues();
                contentValues.put("CHECKSUM", checksum);
                writableDatabase.update("CONTAINER", contentValues, "SYNC_ID=? AND USER_ID=? AND TYPE=?", new String[] { containerId, containerDescription, containerName });
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                writableDatabase.endTransaction();
            }
        }
    }
    
    /**
     * Deletes the container row by key. The selection puts TYPE before USER_ID, so the args list
     * the name before the description. This method issues no delete on RELATIONSHIP. To drop the
     * links too, fetch the entry with findContainer first and pass it to
     * deleteRelationshipsForContainer, because the row ID can no longer be found by key once the
     * row is gone.
     */
    public static void deleteContainer(final ContainerInfo containerInfo) {
        final String containerId = containerInfo.getContainerId();
        final String containerName = containerInfo.getContainerName();
        final String containerDescription = containerInfo.getContainerDescription();
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                writableDatabase.delete("CONTAINER", "SYNC_ID=? AND TYPE=? AND USER_ID=?", new String[] { containerId, containerName, containerDescription });
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                writableDatabase.endTransaction();
            }
        }
    }
    
    /**
     * Links each media to the container's row ID, held in size, in one transaction. A pair whose
     * second is null first gets a new PENDING_DOWNLOAD media row from insertMedia; otherwise the
     * given entry's row ID is used as it is. The link's RELATIONSHIP value is first.getMediaId(),
     * and insertOrGetRelationship skips links that already exist.
     */
    public static void addMediaToContainer(final SyncContainerEntry syncContainerEntry, final List<Pair<MediaInfo, SyncMediaEntry>> list) {
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                for (final Pair<MediaInfo, SyncMediaEntry> pair : list) {
                    final SyncMediaEntry second = pair.second;
                    final MediaInfo first = pair.first;
                    SyncMediaEntry mediaEntry = second;
                    if (second == null) {
                        // If insertMedia returns null, reading version below throws. That ends the
                        // loop and rolls back every insert made by this call.
                        mediaEntry = insertMedia(writableDatabase, new SyncMediaEntry(first, DownloadableMediaInfo.DownloadStatus.PENDING_DOWNLOAD));
                    }
                    final SyncRelationshipEntry relationshipEntry = new SyncRelationshipEntry();
                    relationshipEntry.from = mediaEntry.version;
                    relationshipEntry.kind = first.getMediaId();
                    relationshipEntry.to = syncContainerEntry.size;
                    insertOrGetRelationship(writableDatabase, relationshipEntry);
                }
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                writableDatabase.endTransaction();
            }
        }
    }
    
    /**
     * Repoints every RELATIONSHIP row from the old media row ID to the new one, so containers that
     * held the old row now hold the new one. The old media row is not deleted here and is left
     * with no links.
     */
    public static void replaceMediaInRelationships(final SyncMediaEntry oldMedia, final SyncMediaEntry newMedia) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("MEDIA_ID", Integer.toString(newMedia.version));
        final String integer = Integer.toString(oldMedia.version);
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                final int update = writableDatabase.update("RELATIONSHIP", contentValues, "MEDIA_ID=?", new String[] { integer });
                new StringBuilder("Updated ").append(update).append(" relationships");
                Logger2.logDebug();
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                writableDatabase.endTransaction();
            }
        }
    }
    
    /**
     * Deletes only the link whose media row ID, container row ID and RELATIONSHIP value all match;
     * a triple that matches nothing deletes nothing.
     */
    public static void deleteRelationship(final SyncRelationshipEntry syncRelationshipEntry) {
        final String integer = Integer.toString(syncRelationshipEntry.from);
        final String integer2 = Integer.toString(syncRelationshipEntry.to);
        final String relationship = syncRelationshipEntry.kind;
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                writableDatabase.delete("RELATIONSHIP", "MEDIA_ID=? AND PARENT_ID=? AND RELATIONSHIP=?", new String[] { integer, integer2, relationship });
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                writableDatabase.endTransaction();
            }
        }
    }
    
    /**
     * Deletes every link whose PARENT_ID is the container's row ID, held in size. The media rows
     * are left in place for getOrphanMedia to find.
     */
    public static void deleteRelationshipsForContainer(@NonNull final SyncContainerEntry syncContainerEntry) {
        final String integer = Integer.toString(syncContainerEntry.size);
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                writableDatabase.delete("RELATIONSHIP", "PARENT_ID=?", new String[] { integer });
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                writableDatabase.endTransaction();
            }
        }
    }
    
    /**
     * Upserts a media row keyed by MEDIA_ID, MEDIA_TYPE and MEDIA_QUALITY, taken from id, title
     * and index. An existing row has all six data columns overwritten while its row ID stays, so
     * links to it remain valid; otherwise a new row is inserted.
     */
    public static void saveMedia(final SyncMediaEntry syncMediaEntry) {
        final String[] array = { syncMediaEntry.id, syncMediaEntry.title, Integer.toString(syncMediaEntry.index) };
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                final Cursor query = writableDatabase.query("MEDIA", null, "MEDIA_ID=? AND MEDIA_TYPE=? AND MEDIA_QUALITY=?", array, null, null, null);
                if (query.moveToFirst()) {
                    new StringBuilder("Updating media entry ").append(syncMediaEntry.id).append(", with status : ").append(syncMediaEntry.state);
                    Logger2.logDebug();
                    writableDatabase.update("MEDIA", mediaToValues(syncMediaEntry), "MEDIA_ID=? AND MEDIA_TYPE=? AND MEDIA_QUALITY=?", array);
                }
                else {
                    new StringBuilder("Inserting media entry ").append(syncMediaEntry.id);
                    Logger2.logDebug();
                    writableDatabase.insert("MEDIA", null, mediaToValues(syncMediaEntry));
                }
                query.close();
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                writableDatabase.endTransaction();
            }
        }
    }
    
    /**
     * Deletes media rows by the row ID held in version, all in one transaction. RELATIONSHIP and
     * USAGE rows are not touched here, so passing results from getOrphanMedia deletes only rows
     * that have no links.
     */
    public static void deleteMedia(final List<SyncMediaEntry> list) {
        final String[] array = new String[1];
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                final Iterator<SyncMediaEntry> iterator = list.iterator();
                while (iterator.hasNext()) {
                    array[0] = Integer.toString(iterator.next().version);
                    writableDatabase.delete("MEDIA", "ID=?", array);
                }
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                writableDatabase.endTransaction();
            }
        }
    }
    
    /**
     * Inserts without looking for an existing row with the same key, then reads the new row back
     * so it is returned with its assigned ID. It returns null if the insert failed. It
     * synchronizes on the helper instance instead of lock.
     */
    public static SyncMediaEntry insertAndReturnMedia(final SyncMediaEntry syncMediaEntry) {
        SyncMediaEntry mediaEntry = null;
        synchronized (SynchroDatabase.helper) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                final long insert = writableDatabase.insert("MEDIA", null, mediaToValues(syncMediaEntry));
                if (insert >= 0L) {
                    final Cursor query = writableDatabase.query("MEDIA", null, "ID = ?", new String[] { Long.toString(insert) }, null, null, null);
                    if (query.moveToFirst()) {
                        mediaEntry = mediaFromCursor(query);
                    }
                    query.close();
                }
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                writableDatabase.endTransaction();
            }
        }
        return mediaEntry;
    }
    
    /**
     * Looks up one media row by ID, type and exact quality and returns the first match, or null. A
     * null mediaKey throws before the try block, so that exception reaches the caller.
     */
    @Nullable
    public static SyncMediaEntry findMedia(final MediaKey mediaKey) {
        final String mediaId = mediaKey.getId();
        final String mediaType = mediaKey.getType();
        final String integer = Integer.toString(mediaKey.getQuality());
        SyncMediaEntry mediaEntry = null;
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
            try {
                final Cursor query = readableDatabase.query("MEDIA", null, "MEDIA_ID=? AND MEDIA_TYPE=? AND MEDIA_QUALITY=?", new String[] { mediaId, mediaType, integer }, null, null, null);
                if (query.moveToFirst()) {
                    mediaEntry = mediaFromCursor(query);
                }
                query.close();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
        }
        return mediaEntry;
    }
    
    /**
     * Lists the media linked to a container in three steps. findContainer yields the row ID,
     * RELATIONSHIP rows with that PARENT_ID give media row IDs, and each of those is fetched from
     * MEDIA. A null mediaType keeps all media; otherwise only those whose MEDIA_TYPE equals it are
     * kept. Each returned entry's url comes from the link's RELATIONSHIP value, and an unknown
     * container gives an empty list.
     */
    public static List<SyncMediaEntry> getMediaForContainer(@NonNull final ContainerInfo containerInfo, final String mediaType) {
        final ArrayList list = new ArrayList();
        final SyncContainerEntry container = findContainer(containerInfo);
        if (container != null) {
            final String integer = Integer.toString(container.size);
            final String[] array = { null };
            synchronized (SynchroDatabase.lock) {
                final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
                try {
                    final Cursor query = readableDatabase.query("RELATIONSHIP", null, "PARENT_ID=?", new String[] { integer }, null, null, null);
                    // Column indexes are looked up once before the loop, since every row of this
                    // cursor has the same layout.
                    final int columnIndex = query.getColumnIndex("MEDIA_ID");
                    final int columnIndex2 = query.getColumnIndex("RELATIONSHIP");
                    while (query.moveToNext()) {
                        array[0] = Integer.toString(query.getInt(columnIndex));
                        final Cursor query2 = readableDatabase.query("MEDIA", null, "ID=?", array, null, null, null);
                        if (query2.moveToFirst()) {
                            final SyncMediaEntry mediaFromCursor = mediaFromCursor(query2);
                            if (mediaType == null || mediaType.equals(mediaFromCursor.title)) {
                                mediaFromCursor.url = query.getString(columnIndex2);
                                list.add(mediaFromCursor);
                            }
                        }
                        query2.close();
                    }
                    query.close();
                }
                catch (Exception ex) {
                    Logger2.logError();
                }
            }
        }
        return list;
    }
    
    /**
     * Returns every stored quality of one media ID and type, highest MEDIA_QUALITY first, so index
     * 0 is the best stored variant.
     */
    public static List<SyncMediaEntry> getMediaVariants(final MediaKey mediaKey) {
        final ArrayList list = new ArrayList();
        final String mediaId = mediaKey.getId();
        final String mediaType = mediaKey.getType();
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
            try {
                final Cursor query = readableDatabase.query("MEDIA", null, "MEDIA_ID=? AND MEDIA_TYPE=?", new String[] { mediaId, mediaType }, null, null, "MEDIA_QUALITY DESC");
                while (query.moveToNext()) {
                    list.add(mediaFromCursor(query));
                }
                query.close();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
        }
        return list;
    }
    
    /**
     * Returns every media row of the type, whatever its status or links.
     */
    @NonNull
    public static List<SyncMediaEntry> getMediaByType(final String mediaType) {
        final ArrayList list = new ArrayList();
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
            Cursor query = null;
            try {
                query = readableDatabase.query("MEDIA", null, "MEDIA_TYPE=?", new String[] { mediaType }, null, null, null);
                while (query.moveToNext()) {
                    list.add(mediaFromCursor(query));
                }
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                Closeables.closeQuietly(query);
            }
        }
        return list;
    }
    
    /**
     * Matches MEDIA_ID with LIKE, so the caller supplies the wildcards, for example "abc%" for IDs
     * starting with abc; SQLite's LIKE ignores ASCII case by default. Rows whose MEDIA_METADATA
     * contains "|-" followed later by two more "|" are excluded: "a|-1|b|c" is dropped and
     * "a|1|b|c" is kept. A NULL MEDIA_METADATA makes NOT LIKE yield NULL, so those rows are
     * dropped too.
     */
    public static List<SyncMediaEntry> getMediaByIdPattern(@NonNull final String mediaType, @NonNull final String idPattern) {
        final ArrayList list = new ArrayList();
        Logger2.logDebug();
        final String selection = "MEDIA_ID LIKE ? AND MEDIA_METADATA NOT LIKE '" + "%|-%|%|%" + "' AND MEDIA_TYPE=?";
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
            Cursor query = null;
            try {
                query = readableDatabase.query("MEDIA", null, selection, new String[] { idPattern, mediaType }, null, null, null);
                while (query.moveToNext()) {
                    list.add(mediaFromCursor(query));
                }
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                Closeables.closeQuietly(query);
            }
        }
        return list;
    }
    
    /**
     * The format expands to SELECT DISTINCT MEDIA.* FROM RELATIONSHIP LEFT JOIN MEDIA ON
     * RELATIONSHIP.MEDIA_ID=MEDIA.ID LEFT JOIN CONTAINER ON RELATIONSHIP.PARENT_ID=CONTAINER.ID
     * WHERE CONTAINER.USER_ID=? AND (MEDIA.STATUS=? OR MEDIA.STATUS=?). The WHERE tests columns of
     * both joined tables, so links without a media or container row drop out as they would with
     * inner joins. DISTINCT returns a media once even when several of the user's containers hold
     * it.
     */
    public static List<SyncMediaEntry> getPendingMediaForUser(final String userId) {
        final ArrayList list = new ArrayList();
        final String format = String.format("SELECT DISTINCT %s.* FROM %s LEFT JOIN %s ON %s.%s=%s.%s LEFT JOIN %s ON %s.%s=%s.%s WHERE %s.%s=? AND (%s.%s=? OR %s.%s=?)", "MEDIA", "RELATIONSHIP", "MEDIA", "RELATIONSHIP", "MEDIA_ID", "MEDIA", "ID", "CONTAINER", "RELATIONSHIP", "PARENT_ID", "CONTAINER", "ID", "CONTAINER", "USER_ID", "MEDIA", "STATUS", "MEDIA", "STATUS");
        final String name = DownloadableMediaInfo.DownloadStatus.PENDING_DOWNLOAD.name();
        final String name2 = DownloadableMediaInfo.DownloadStatus.DOWNLOADING.name();
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
            try {
                final Cursor rawQuery = readableDatabase.rawQuery(format.toString(), new String[] { userId, name, name2 });
                while (rawQuery.moveToNext()) {
                    list.add(mediaFromCursor(rawQuery));
                }
                rawQuery.close();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
        }
        return list;
    }
    
    /**
     * Stamps the current time in USAGE for a media found by type and ID, at any quality. Only the
     * first matching row's ID gets the stamp, so when several qualities are stored just one of
     * them is touched. An unknown media writes nothing and commits an empty transaction.
     */
    public static void recordUsage(@NonNull final String mediaType, @NonNull final String mediaId) {
        synchronized (SynchroDatabase.lock) {
            final SQLiteDatabase writableDatabase = SynchroDatabase.helper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                final Cursor query = writableDatabase.query("MEDIA", new String[] { "ID" }, "MEDIA_TYPE=? AND MEDIA_ID=?", new String[] { mediaType, mediaId }, null, null, null);
                if (query.moveToFirst()) {
                    final ContentValues contentValues = new ContentValues();
                    // Column 0 is ID because the projection asks for that column alone.
                    contentValues.put("ID", query.getInt(0));
                    contentValues.put("TIMESTAMP", System.currentTimeMillis());
                    writableDatabase.replace("USAGE", null, contentValues);
                }
                Closeables.closeQuietly(query);
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger2.logError();
            }
            finally {
                writableDatabase.endTransaction();
            }
        }
    }
    
    /**
     * Builds the columns for an insert or update without ID, so updates keep the row ID and
     * inserts get a new one. SYNC_ID comes from getContainerId(), CHECKSUM from
     * getContainerImageUrl() and USER_ID from path. status must be non-null, or name() throws.
     */
    private static ContentValues containerToValues(final SyncContainerEntry syncContainerEntry) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("SYNC_ID", syncContainerEntry.getContainerId());
        contentValues.put("TYPE", syncContainerEntry.name);
        contentValues.put("STATUS", syncContainerEntry.status.name());
        contentValues.put("USER_ID", syncContainerEntry.path);
        contentValues.put("CHECKSUM", syncContainerEntry.getContainerImageUrl());
        contentValues.put("TIMESTAMP", syncContainerEntry.timestamp);
        return contentValues;
    }
    
    /**
     * Maps an entry back to MEDIA columns, mirroring mediaFromCursor except that ID is left out.
     * state must be non-null, or name() throws.
     */
    private static ContentValues mediaToValues(final SyncMediaEntry syncMediaEntry) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("MEDIA_ID", syncMediaEntry.id);
        contentValues.put("MEDIA_TYPE", syncMediaEntry.title);
        contentValues.put("STATUS", syncMediaEntry.state.name());
        contentValues.put("MEDIA_URL", syncMediaEntry.path);
        contentValues.put("MEDIA_QUALITY", syncMediaEntry.index);
        contentValues.put("MEDIA_METADATA", syncMediaEntry.hash);
        return contentValues;
    }
    
    /**
     * Closes the helper under lock, so it waits for any method holding lock. helper keeps its
     * reference afterwards, so a later initialize does not create a new one.
     */
    public static void close() {
        synchronized (SynchroDatabase.lock) {
            if (SynchroDatabase.helper != null) {
                SynchroDatabase.helper.close();
            }
        }
    }
    
    /**
     * Double-checked creation. The unlocked null test skips the lock once the helper exists, and
     * the second test under lock stops two racing threads from both creating one. Only the first
     * call's context is used; later calls with another context change nothing.
     */
    public static void initialize(final Context context) {
        Logger2.logDebug();
        if (SynchroDatabase.helper == null) {
            synchronized (SynchroDatabase.lock) {
                if (SynchroDatabase.helper == null) {
                    SynchroDatabase.helper = new SynchroDatabaseHelper(context);
                }
            }
        }
    }
    
    // Copies the database file to external storage and returns the copy's path, or null on failure.
    public static String exportDatabase() {
        String absolutePath = null;
        // Holds the class monitor and then lock, so any method holding lock finishes before the
        // file is read.
        synchronized (SynchroDatabase.class) {
            synchronized (SynchroDatabase.lock) {
                final File externalStorageDirectory = Environment.getExternalStorageDirectory();
                if (externalStorageDirectory != null) {
                    // The copy goes to synchro.db at the external storage root and overwrites any
                    // earlier file of that name.
                    final File file = new File(externalStorageDirectory, "synchro.db");
                    final SQLiteDatabase readableDatabase = SynchroDatabase.helper.getReadableDatabase();
                    boolean copied;
                    FileInputStream fileInputStream = null;
                    FileOutputStream fileOutputStream = null;
                    try {
                        // Copies in 4096-byte chunks until read returns -1. Each write uses read's
                        // count, because the last chunk is usually shorter than the buffer.
                        final byte[] array = new byte[4096];
                        fileInputStream = new FileInputStream(readableDatabase.getPath());
                        fileOutputStream = new FileOutputStream(file);
                        while (true) {
                            final int read = fileInputStream.read(array);
                            if (read < 0) {
                                break;
                            }
                            fileOutputStream.write(array, 0, read);
                        }
                        copied = true;
                    }
                    catch (Exception ex) {
                        copied = false;
                    }
                    finally {
                        Closeables.closeQuietly(new Object[] { fileInputStream, fileOutputStream });
                    }
                    if (copied) {
                        absolutePath = file.getAbsolutePath();
                    }
                }
            }
        }
        return absolutePath;
    }
}
