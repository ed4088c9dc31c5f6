/*
 * Keeps a CursorPlaylist loaded with the rows behind the content URI of a PlaybackQueue's source
 * and reloads them whenever that URI changes. initialize must run before start, since it stores
 * the context and queue and registers this object as a content observer. start replaces any
 * running CursorLoader with a new one sorted by the ORDER column, and onLoadComplete hands the
 * cursor to the playlist and notifies the SessionListener. onChange for the watched URI posts
 * another start to the main thread, and stop undoes all of this and clears the playlist's cursor.
 */
package unnamed;

import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.content.Loader.OnLoadCompleteListener;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class TrackCursorObserver extends ContentObserver implements OnLoadCompleteListener<Cursor>, PlayerSession {

    private final String tag = TrackCursorObserver.class.getSimpleName();
    /**
     * Guards loader replacement in start and teardown in stop.
     */
    private final Object loaderLock = new Object();
    private CursorLoader loader;
    @NonNull
    private final CursorPlaylist result;
    @NonNull
    private final PlayerSession.SessionListener callback;
    private static final String sortOrder = TrackContract.Columns.ORDER.columnName + " ASC";
    private Handler handler = new Handler(Looper.getMainLooper());
    private PlaybackQueue playerConfig;
    @NonNull
    private Context context;

    public TrackCursorObserver(@NonNull PlayerSession.SessionListener callback) {
        // No Handler is given, so the framework does not route onChange to the main thread;
        // onChange posts there itself.
        super(null);
        this.result = new CursorPlaylist();
        this.callback = callback;
    }

    /**
     * Unregisters before stopping so the old loader cannot deliver a late result. Setting loader
     * to null makes a second call do nothing.
     */
    @MainThread
    private void stopLoader() {
        if (this.loader != null) {
            this.loader.unregisterListener(this);
            this.loader.stopLoading();
            this.loader = null;
        }
    }

    @NonNull
    public final TrackList getPlaylist() {
        return this.result;
    }

    public final void initialize(@NonNull Context context, @NonNull PlaybackQueue config) {
        this.playerConfig = config;
        this.context = context;
        this.context.getContentResolver().registerContentObserver(this.playerConfig.getContentSource().uri, false, this);
    }

    @MainThread
    public final void start() {
        Log2.debug();
        synchronized (this.loaderLock) {
            stopLoader();
            // Unregistering first keeps a single registration when start runs repeatedly, as it
            // does after every change notification.
            this.context.getContentResolver().unregisterContentObserver(this);
            this.context.getContentResolver().registerContentObserver(this.playerConfig.getContentSource().uri, false, this);
            this.loader = new CursorLoader(this.context, playerConfig.getContentSource().uri, null, null, null, sortOrder);
            // Id 51 is the one onLoadComplete checks; results under any other id are dropped.
            this.loader.registerListener(51, this);
            new StringBuilder("startloading : ").append(this.loader);
            Log2.debug();
            this.loader.startLoading();
        }
    }

    public final void stop() {
        synchronized (this.loaderLock) {
            stopLoader();
            // context is still null if stop runs before initialize, in which case the unregister
            // is skipped.
            if (this.context != null) {
                this.context.getContentResolver().unregisterContentObserver(this);
            }
            // Drops start calls queued by onChange, so a pending reload cannot restart the loader
            // after stop.
            handler.removeCallbacksAndMessages(null);
        }
        this.result.setCursor(null);
    }

    public void onChange(boolean selfChange, @Nullable Uri uri) {
        new StringBuilder("onChange(").append(selfChange).append(", ").append(uri).append(")");
        Log2.debug();
        // Only an exact match with the watched URI triggers a reload, and null or other URIs are
        // ignored. start is marked @MainThread, hence the post to the main looper.
        if (uri != null && this.playerConfig.getContentSource().uri.equals(uri)) {
            handler.post(new Runnable() {
                public final void run() {
                    TrackCursorObserver.this.start();
                }
            });
        }
    }

    @MainThread
    public void onLoadComplete(@NonNull Loader<Cursor> loader, @Nullable Cursor cursor) {
        int i;
        StringBuilder stringBuilder = new StringBuilder("onLoadComplete(loader, cursor <");
        if (cursor != null) {
            i = cursor.getCount();
        } else {
            i = 0;
        }
        stringBuilder.append(i).append(" rows>)");
        Log2.debug();
        switch (loader.getId()) {
            case 51:
                // The cursor may be null; it goes to the playlist unchanged before the listener is
                // told.
                this.result.setCursor(cursor);
                callback.onFinished();
                return;
            default:
                return;
        }
    }
}
