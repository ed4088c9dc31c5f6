/*
 * Exposes a playback queue, a key/value info store, channels and audio contexts through content
 * URIs backed by one database. Each entry point matches the URI with the matcher from
 * AudioQueueUris and hands the work to a DAO on AudioQueueDatabase. Queue edits in bulkInsert,
 * delete and call also keep the stored POSITION and UI_POSITION info keys in step, then notify
 * observers of the changed URIs. call runs named commands such as shuffle, clear and reorder,
 * which take their arguments from a Bundle. onCreate must run before any other method, because it
 * sets the three fields every other method reads.
 */
package com.garlemex.core.jukebox.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;

import unnamed.AudioContextDao;
import unnamed.AudioQueueDatabase;
import unnamed.AudioQueueUris;
import unnamed.BaseDao;
import unnamed.InfoDao;
import unnamed.Logger2;
import unnamed.QueueTable;

/**
 * Provider of our queue.
 */
public class AudioQueueProvider extends ContentProvider {
    
    /* ************************************************************************************************************** */
    /* Class members */
    /* ************************************************************************************************************** */
    private static final String TAG = AudioQueueProvider.class.getSimpleName();
    
    /** Position information. */
    private static final String COLUMN_POSITION_NAME = "POSITION";
    /** Shuffle information. */
    private static final String COLUMN_IS_SHUFFLED_NAME = "IS_SHUFFLED";
    /** Queue cleared. */
    private static final String COLUMN_QUEUE_CLEARED_NAME = "QUEUE_CLEARED";
    /** MOD information. */
    private static final String COLUMN_IS_MOD_NAME = "IS_MOD";
    /** Position information provided by actions. */
    private static final String COLUMN_UI_POSITION_NAME = "UI_POSITION";
    
    /* Callbacks. */
    /** Call to shuffle the current queue. */
    private static final String CALLBACK_SHUFFLE_CURRENT_QUEUE = "shuffle";
    /** Call to unshuffle the current queue. */
    private static final String CALLBACK_UNSHUFFLE_CURRENT_QUEUE = "unshuffle";
    /** Callback to clear queue and channel. */
    private static final String CALLBACK_CLEAR_QUEUE_AND_CHANNEL = "clear";
    /** Callback to clear queue. */
    private static final String CALLBACK_CLEAR_QUEUE = "clear_from_position";
    /** Callback to clear database. */
    private static final String CALLBACK_CLEAR_ALL_DATA = "clear_all";
    /** Callback to clear informations. */
    private static final String CALLBACK_CLEAR_INFORMATIONS = "remove_keys";
    /** Callback to increment UI position. */
    private static final String CALLBACK_INCREMENT_UI_POSITION = "increment_ui_position";
    /** Callback to set to set new position from an original one. */
    private static final String CALLBACK_SET_POSITION_FROM_ORIGIN = "set_position_from_origin_position";
    /** Callback to reorder the queue. */
    private static final String CALLBACK_REORDER = "reorder";
    
    /**
     * Holds every DAO used here; set in onCreate and left package-visible so tests can replace it.
     */
    @VisibleForTesting
    AudioQueueDatabase storage;
    
    /**
     * Supplies the URIs that get notified and the base URI that insert builds item URIs from.
     */
    @VisibleForTesting
    AudioQueueUris providerConfig;
    
    /**
     * Comes from providerConfig, so the codes it returns (100, 101, 200, 300, 301, 302, 400) are
     * defined there and pick the switch branch in each method.
     */
    @VisibleForTesting
    UriMatcher uriMatcher;
    
    
    /* ************************************************************************************************************** */
    /* Private methods */
    /* ************************************************************************************************************** */
    /**
     * Get the current position in the queue.
     *
     * @return The position of the current tracks played.
     */
    private int getPosition() {
        // An absent key reads as -1, meaning there is no current track; a stored value that isn't
        // an integer makes parseInt throw NumberFormatException.
        String positionString = storage.infoDao.getValueByKey(COLUMN_POSITION_NAME);
        if (positionString == null) {
            return -1;
        }
        return Integer.parseInt(positionString);
    }
    
    /**
     * Set the new position in the database.
     *
     * @param newPosition The new position
     */
    private void setPosition(final int newPosition) {
        // Both keys get the same value, so any UI position moved ahead by increment_ui_position is
        // reset to the playback position; callers send the notifications themselves.
        storage.infoDao.insert(COLUMN_POSITION_NAME, Integer.toString(newPosition));
        storage.infoDao.insert(COLUMN_UI_POSITION_NAME, Integer.toString(newPosition));
    }
    
    /**
     * Notify an uri changed.
     *
     * @param uri The uri with changing data.
     */
    private void notifyUriChanged(final Uri uri) {
        // A null observer means no registered observer is skipped.
        getContext().getContentResolver().notifyChange(uri, null);
    }
    
    /**
     * Is current queue shuffled.
     *
     * @return True if the queue is shuffled, false otherwise
     */
    private boolean isShuffled() {
        // parseBoolean returns false for null and for any text other than "true" (case ignored),
        // so a missing key reads as not shuffled.
        return Boolean.parseBoolean(storage.infoDao.getValueByKey(COLUMN_IS_SHUFFLED_NAME));
    }
    
    /**
     * Notify uri of current queue changed.
     */
    private void notifyQueueChanged() {
        notifyUriChanged(providerConfig.tracksUri);
    }
    
    /**
     * Notify uri of current position changed.
     */
    private void notifyPositionChanged() {
        // Both URIs are notified because setPosition writes both keys.
        notifyUriChanged(providerConfig.getInfoUri(COLUMN_POSITION_NAME));
        notifyUriChanged(providerConfig.getInfoUri(COLUMN_UI_POSITION_NAME));
    }
    
    /* ************************************************************************************************************** */
    /* Override methods */
    /* ************************************************************************************************************** */
    /*
     * (non-Javadoc)
     * @see ContentProvider#bulkInsert(android.net.Uri, android.content.ContentValues[])
     */
    @Override
    public int bulkInsert(@NonNull final Uri uri, @NonNull final ContentValues[] values) {
        new StringBuilder("bulkInsert(").append(uri).append(", [").append(values.length).append("])");
        Logger2.verbose();
        int count;
        int position;
        int match = uriMatcher.match(uri);
        // Read once before the switch, so every branch adjusts from the position as it stood
        // before this call.
        position = getPosition();
        switch (match) {
            case 100: // infos
                count = storage.infoDao.bulkInsert(values);
                notifyUriChanged(uri);
                break;
            case 300: // tracks
                /* Insert the tracks. */
                if (isShuffled()) {
                    // In shuffled mode the DAO places the tracks relative to the current position
                    // and returns each one's resulting index; every index at or below the running
                    // current position pushes it down by one, and negative entries are ignored.
                    // For example, with position 3 and returned {1, 5, 2}: 1<=3 gives 4, 5>4 is
                    // skipped, 2<=4 gives 5.
                    final int[] currentPositions = storage.queueDao.insertAllAt(values, position);
                    /* Compare these new positions to the current one to get the new current position. */
                    int newCurrentPosition = position;
                    for (final int insertedPosition : currentPositions) {
                        if ((insertedPosition >= 0) && (insertedPosition <= newCurrentPosition)) {
                            newCurrentPosition++;
                        }
                    }
                    // Writing only on change leaves UI_POSITION untouched when no inserted track
                    // landed before the current one.
                    if (newCurrentPosition != position) {
                        /* Modify the current position. */
                        setPosition(newCurrentPosition);
                    }
                    // The count is the number of returned entries, including any negative ones.
                    count = currentPositions.length;
                } else {
                    // Appending at the end can't shift the current track, so position is left as
                    // is.
                    count = storage.queueDao.append(values);
                }
                notifyQueueChanged();
                notifyPositionChanged();
                break;
            case 301: // tracks at a position
                // The last path segment must be an integer index, otherwise parseInt throws. An
                // insert at or before the current index shifts it by the number of values given,
                // e.g. position 4 plus 2 tracks at index 4 gives 6; values.length is used rather
                // than the returned count.
                final int insertIndex = Integer.parseInt(uri.getLastPathSegment());
                count = storage.queueDao.insertAt(values, insertIndex);
                if (position >= insertIndex) {
                    position += values.length;
                    setPosition(position);
                }
                notifyQueueChanged();
                notifyPositionChanged();
                break;
            case 302: // queue replacement
                // Replacing the queue leaves the stored position unchanged and notifies only the
                // POSITION key URI, not UI_POSITION.
                count = storage.queueDao.replaceAll(values);
                notifyQueueChanged();
                notifyUriChanged(providerConfig.getInfoUri(COLUMN_POSITION_NAME));
                break;
            default:
                // An unmatched URI inserts nothing and reports 0 rows.
                count = 0;
                new StringBuilder("bulk insert : no match found for uri <").append(uri).append(">");
                Logger2.warn();
                break;
        }
        return count;
    }
    
    /*
     * (non-Javadoc)
     * @see ContentProvider#call(java.lang.String, java.lang.String, android.os.Bundle)
     */
    @Override
    public Bundle call(@NonNull final String method, final String arg, final Bundle extras) {
        new StringBuilder("call(").append(method).append(", ").append(arg).append(", extras)");
        Logger2.verbose();
        Bundle returnedBundle = null;
        boolean notificationRequired = false;
        
        final int position = getPosition();
        switch (method) {
            case CALLBACK_SHUFFLE_CURRENT_QUEUE:
                // Runs only when not already shuffled, so a repeated call does nothing. After
                // shuffleFrom the position is reset to 0, and observers of the whole infos URI are
                // notified rather than just the position keys.
                if (!isShuffled()) {
                    /* Make a random permutation of the tracks and set in the db. */
                    storage.queueDao.shuffleFrom(position);
                    storage.infoDao.insert(COLUMN_IS_SHUFFLED_NAME, "true");
                    setPosition(0);
                    notifyQueueChanged();
                    notifyUriChanged(providerConfig.infosUri);
                }
                break;
            case CALLBACK_UNSHUFFLE_CURRENT_QUEUE:
                if (isShuffled()) {
                    // unshuffleFrom returns the index that becomes the current position after the
                    // original order is restored.
                    final int currentPosition = storage.queueDao.unshuffleFrom(position);
                    storage.infoDao.insert(COLUMN_IS_SHUFFLED_NAME, "false");
                    setPosition(currentPosition);
                    notifyQueueChanged();
                    notifyUriChanged(providerConfig.infosUri);
                }
                break;
            case CALLBACK_CLEAR_QUEUE_AND_CHANNEL:
                /* Clear queue and channel. */
                boolean success = true;
                // The queue and channel clears run on db inside one transaction. If an
                // SQLiteException is thrown, setTransactionSuccessful is skipped, so
                // endTransaction rolls back and no observer is notified.
                final SQLiteDatabase db = storage.getWritableDatabase();
                db.beginTransaction();
                try {
                    storage.queueDao.clear(db);
                    storage.channelDao.clear(db);
                    storage.infoDao.deleteByKey(COLUMN_POSITION_NAME);
                    storage.infoDao.deleteByKey(COLUMN_UI_POSITION_NAME);
                    storage.infoDao.deleteByKey(COLUMN_IS_MOD_NAME);
                    db.setTransactionSuccessful();
                } catch (final SQLiteException e) {
                    success = false;
                    Logger2.logException(e);
                } finally {
                    db.endTransaction();
                }
                if (success) {
                    notifyQueueChanged();
                    // QUEUE_CLEARED is only used as a notification signal here; this code never
                    // stores a value under that key.
                    notifyUriChanged(providerConfig.getInfoUri(COLUMN_QUEUE_CLEARED_NAME));
                    notifyUriChanged(providerConfig.infosUri);
                }
                break;
            case CALLBACK_CLEAR_QUEUE:
                // getInt yields 0 when the key is missing, and only values above 0 are accepted,
                // so this command can't empty the whole queue. clear_position 3 removes every
                // track at position 3 or later; the stored position is not adjusted.
                final int clearPosition = extras.getInt("clear_position");
                if (clearPosition > 0) {
                    storage.queueDao.deleteWhere(QueueTable.QueueColumns.positionColumn.name + ">=?",
                            new String[]{String.valueOf(clearPosition)});
                    
                    notifyQueueChanged();
                } else {
                    /* Wrong argument. */
                    Logger2.error();
                }
                break;
            case CALLBACK_CLEAR_ALL_DATA:
                // Everything is wiped, so each of the four URI families is notified.
                storage.clearAll();
                
                notifyQueueChanged();
                notifyUriChanged(providerConfig.infosUri);
                notifyUriChanged(providerConfig.channelsUri);
                notifyUriChanged(providerConfig.contextsUri);
                break;
            case CALLBACK_CLEAR_INFORMATIONS:
                // Returns a Bundle whose "rows" holds the number of deleted keys. A null extras or
                // a missing "keys" array returns null and sends no notification.
                if (extras != null) {
                    final String[] keys = extras.getStringArray("keys");
                    if (keys != null) {
                        final int deletedRows = storage.infoDao.deleteKeys(keys);
                        returnedBundle = new Bundle();
                        returnedBundle.putInt("rows", deletedRows);
                        notificationRequired = true;
                    }
                }
                break;
            case CALLBACK_INCREMENT_UI_POSITION:
                /* Increment the ui position. */
                final String uiPositionString = storage.infoDao.getValueByKey(COLUMN_UI_POSITION_NAME);
                int uiPosition;
                if (uiPositionString == null) {
                    uiPosition = -1;
                } else {
                    uiPosition = Integer.parseInt(uiPositionString);
                }
                storage.infoDao.insert(COLUMN_UI_POSITION_NAME, Integer.toString(uiPosition + 1));
                notifyUriChanged(providerConfig.getInfoUri(COLUMN_UI_POSITION_NAME));
                break;
            case CALLBACK_SET_POSITION_FROM_ORIGIN:
                if (extras != null) {
                    // A missing original_position reads as 0 and is rejected. Only POSITION is
                    // written, not UI_POSITION, and the queue URI is notified rather than the
                    // position URIs.
                    final int originalPosition = extras.getInt("original_position");
                    if (originalPosition > 0) {
                        final int newPosition = storage.queueDao.getPositionFromOrigin(originalPosition);
                        storage.infoDao.insert(COLUMN_POSITION_NAME, Integer.toString(newPosition));
                        notifyQueueChanged();
                    } else {
                        /* Wrong argument. */
                        Logger2.error();
                    }
                }
                break;
            case CALLBACK_REORDER:
                // Missing keys read as 0, so an absent index moves to or from the head of the
                // queue.
                final int originalIndex = extras.getInt("reorder_original");
                final int destinationIndex = extras.getInt("reorder_destination");
                // The writable database comes through the DAO's helper, so all three updates share
                // one transaction.
                final SQLiteDatabase writableDatabase = ((BaseDao) storage.queueDao).dbHelper.getWritableDatabase();
                writableDatabase.beginTransaction();
                try {
                    /* Park the moved track on a temporary position, shift the others, then drop it at its destination. */
                    final String parkQuery = String.format(Locale.US,
                            "UPDATE %1$s SET %2$s = -42 WHERE %2$s = %3$d", "QUEUE_TRACKS",
                            QueueTable.QueueColumns.positionColumn.name, originalIndex);
                    Logger2.verbose();
                    // Parking the moved row first lets the drop step find it alone: after the
                    // shift, another row takes an index next to the original one, and only the
                    // parked row still holds the temporary value.
                    writableDatabase.execSQL(parkQuery);
                    final String shiftQuery;
                    // Moving down, e.g. 2 to 5, slides rows 3..5 up to 2..4. Otherwise, e.g. 5 to
                    // 2, slides rows 2..4 down to 3..5. When both indexes are equal, the else
                    // range is empty and the row drops back in place.
                    if (destinationIndex > originalIndex) {
                        shiftQuery = String.format(Locale.US,
                                "UPDATE %1$s SET %2$s = %2$s - 1 WHERE %2$s > %3$d AND %2$s <= %4$d",
                                "QUEUE_TRACKS", QueueTable.QueueColumns.positionColumn.name, originalIndex,
                                destinationIndex);
                    } else {
                        shiftQuery = String.format(Locale.US,
                                "UPDATE %1$s SET %2$s = %2$s + 1 WHERE %2$s < %3$d AND %2$s >= %4$d",
                                "QUEUE_TRACKS", QueueTable.QueueColumns.positionColumn.name, originalIndex,
                                destinationIndex);
                    }
                    Logger2.verbose();
                    writableDatabase.execSQL(shiftQuery);
                    final String dropQuery = String.format(Locale.US,
                            "UPDATE %1$s SET %2$s = %3$d WHERE %2$s = -42", "QUEUE_TRACKS",
                            QueueTable.QueueColumns.positionColumn.name, destinationIndex);
                    Logger2.verbose();
                    writableDatabase.execSQL(dropQuery);
                    // The three updates commit only if all of them ran without an SQLiteException.
                    writableDatabase.setTransactionSuccessful();
                } catch (final SQLiteException e) {
                    Logger2.logException(e);
                } finally {
                    writableDatabase.endTransaction();
                }
                // Keeps the current track pointed at the same row. If current 3 is moved from 1 to
                // 5, it becomes 2. If it is moved from 6 to 1, it becomes 4. Moving the current
                // row itself makes its destination the new position.
                if (position == originalIndex) {
                    /* We moved the current. */
                    setPosition(destinationIndex);
                } else if ((destinationIndex >= position) && (position > originalIndex)) {
                    /* Something moved before current and after its original position. */
                    setPosition(position - 1);
                } else if ((destinationIndex <= position) && (position < originalIndex)) {
                    /* Something moved after current and before its original position. */
                    setPosition(position + 1);
                }
                
                notifyQueueChanged();
                notifyPositionChanged();
                break;
            default:
                new StringBuilder("call : no match found for method <").append(method).append(">");
                Logger2.warn();
                break;
        }
        
        // Only remove_keys sets this flag, so the infos URI is notified once, after the switch.
        if (notificationRequired) {
            notifyUriChanged(providerConfig.infosUri);
        }
        
        // Null for every command except remove_keys when keys are given.
        return returnedBundle;
    }
    
    /*
     * (non-Javadoc)
     * @see ContentProvider#delete(android.net.Uri, java.lang.String, java.lang.String[])
     */
    @Override
    public int delete(@NonNull final Uri uri, final String selection, final String[] selectionArgs) {
        new StringBuilder("delete(").append(uri).append(", ").append(selection).append(", ")
                .append(Arrays.toString(selectionArgs)).append(")");
        Logger2.verbose();
        int count;
        final int match = uriMatcher.match(uri);
        int position = getPosition();
        switch (match) {
            // Deleting the whole track list isn't handled here; it logs and reports 0.
            case 300: // tracks
                Logger2.warn();
                count = 0;
                break;
            case 301: // tracks at a position
                final int deletePosition = Integer.parseInt(uri.getLastPathSegment());
                // Deleting at or before the current index moves it back by one. With position 5,
                // deleting 2 or 5 gives 4, and deleting 7 leaves it at 5. Deleting index 0 while
                // current is 0 gives -1, the same value getPosition uses for no position.
                count = storage.queueDao.deleteAt(deletePosition);
                if (position >= deletePosition) {
                    position--;
                    setPosition(position);
                }
                notifyQueueChanged();
                notifyPositionChanged();
                break;
            case 400: // channels
                // Channel, info-key and context deletes pass straight to their DAOs and send no
                // notification.
                count = storage.channelDao.delete(selection, selectionArgs);
                break;
            case 101: // infos by key
                final String key = uri.getLastPathSegment();
                new StringBuilder("delete : key <").append(key).append(">");
                Logger2.debug();
                count = storage.infoDao.deleteByKey(key);
                break;
            case 200: // audio contexts
                count = storage.audioContextDao.delete(selection, selectionArgs);
                break;
            default:
                count = 0;
                new StringBuilder("delete : no match found for uri <").append(uri).append(">");
                Logger2.warn();
                break;
        }
        return count;
    }
    
    /*
     * (non-Javadoc)
     * @see ContentProvider#getType(android.net.Uri)
     */
    @Override
    public String getType(@NonNull final Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }
    
    /*
     * (non-Javadoc)
     * @see ContentProvider#insert(android.net.Uri, android.content.ContentValues)
     */
    @Override
    public Uri insert(@NonNull final Uri uri, final ContentValues values) {
        new StringBuilder("insert(").append(uri).append(", ").append(values).append(")");
        Logger2.verbose();
        long newId;
        Uri newItemUri = null;
        int match = uriMatcher.match(uri);
        switch (match) {
            // Single-track inserts are refused and return null; tracks enter through bulkInsert.
            case 301: // tracks at a position
            case 300: // tracks
                Logger2.error();
                break;
            case 400: // channels
                // The returned URI ends with the new row id; channel and context inserts notify no
                // observers.
                newId = storage.channelDao.insert(values);
                newItemUri =
                        providerConfig.baseUri.buildUpon().appendEncodedPath("channels/" + newId).build();
                break;
            case 100: // infos
                // Upserts the row, then builds its URI from the key column, and notifies observers
                // of that one key.
                storage.infoDao.upsert(values);
                final String key = values.getAsString(InfoDao.InfoColumns.keyColumn.name);
                newItemUri =
                        providerConfig.baseUri.buildUpon().appendEncodedPath("infos/" + key).build();
                notifyUriChanged(newItemUri);
                break;
            case 200: // audio contexts
                newId = storage.audioContextDao.upsert(values);
                newItemUri =
                        providerConfig.baseUri.buildUpon().appendEncodedPath("contexts/" + newId).build();
                break;
            default:
                new StringBuilder("insert : no match found for uri <").append(uri).append(">");
                Logger2.warn();
                break;
        }
        return newItemUri;
    }
    
    /*
     * (non-Javadoc)
     * @see ContentProvider#onCreate()
     */
    @Override
    public boolean onCreate() {
        final Context context = getContext();
        // The assert is only checked when assertions are enabled; the method returns true every
        // time.
        assert context != null;
        storage = new AudioQueueDatabase(context);
        providerConfig = new AudioQueueUris(context);
        uriMatcher = providerConfig.getUriMatcher();
        return true;
    }
    
    /*
     * (non-Javadoc)
     * @see ContentProvider#query(android.net.Uri, java.lang.String[], java.lang.String, java.lang.String[], java.lang.String)
     */
    @Override
    public Cursor query(@NonNull final Uri uri, final String[] projection, final String selection, final String[] selectionArgs,
            final String sortOrder) {
        new StringBuilder("query(").append(uri).append(", ").append(Arrays.toString(projection)).append(", ")
                .append(selection).append(", ").append(Arrays.toString(selectionArgs)).append(")");
        Logger2.verbose();
        
        final Cursor resultCursor;
        final int match = uriMatcher.match(uri);
        switch (match) {
            case 300: // tracks
                // Projection, selection and sort order pass unchanged to the DAO.
                resultCursor = storage.queueDao.query(projection, selection, selectionArgs, sortOrder);
                break;
            case 400: // channels
                resultCursor = storage.channelDao.query(projection, selection, selectionArgs, sortOrder);
                break;
            case 100: // infos
                resultCursor = storage.infoDao.query(projection, selection, selectionArgs, sortOrder);
                break;
            case 101: // infos by key
                final String key = uri.getLastPathSegment();
                // The key is the last path segment; only the projection is applied.
                resultCursor = storage.infoDao.queryByKey(projection, key);
                break;
            case 200: // audio contexts
                // The "limit" query parameter is optional; absent or empty means 0, which leaves
                // out the LIMIT clause, and a non-numeric value makes parseInt throw. The caller's
                // projection, selection and sort order are ignored: only rows with a timestamp
                // above 0 come back, newest first, e.g. ?limit=5 returns the five latest.
                final String limitParam = uri.getQueryParameter("limit");
                int limit = 0;
                if (!TextUtils.isEmpty(limitParam)) {
                    limit = Integer.parseInt(limitParam);
                }
                final BaseDao audioContextDao = storage.audioContextDao;
                final SQLiteDatabase readableDatabase = audioContextDao.dbHelper.getReadableDatabase();
                final String[] columns = audioContextDao.columns;
                final String contextSelection = AudioContextDao.AudioContextColumns.timestampColumn.name + ">0";
                final String contextOrder = AudioContextDao.AudioContextColumns.timestampColumn.name + " DESC";
                final String limitString;
                if (limit > 0) {
                    limitString = String.valueOf(limit);
                } else {
                    limitString = null;
                }
                resultCursor = readableDatabase.query("AUDIO_CONTEXTS", columns, contextSelection, null, null, null,
                        contextOrder, limitString);
                break;
            default:
                // An unmatched URI returns a null cursor.
                resultCursor = null;
                new StringBuilder("query : no match found for uri <").append(uri).append(">");
                Logger2.warn();
                break;
        }
        return resultCursor;
    }
    
    /*
     * (non-Javadoc)
     * @see ContentProvider#update(android.net.Uri, android.content.ContentValues, java.lang.String, java.lang.String[])
     */
    @Override
    public int update(@NonNull final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        new StringBuilder("update(").append(uri).append(", ").append(values).append(", ").append(selection)
                .append(", ").append(Arrays.toString(selectionArgs)).append(")");
        Logger2.verbose();
        int count;
        
        final int match = uriMatcher.match(uri);
        switch (match) {
            case 300: // tracks
                // Only the track list can be updated, and no observer is notified.
                count = storage.queueDao.update(values, selection, selectionArgs);
                break;
            case 301:
            case 400:
            case 100:
            default:
                // Codes 301, 400 and 100 fall through to the same no-op as an unmatched URI.
                count = 0;
                new StringBuilder("update : no match found for uri <").append(uri).append(">");
                Logger2.warn();
                break;
        }
        return count;
    }
}
