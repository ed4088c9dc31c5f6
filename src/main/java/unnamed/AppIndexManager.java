/*
 * Tracks App Indexing actions for indexed content and removes them through the Google App Indexing
 * API. Each content description maps to its started Action in actions, and its action type maps to
 * the description in contentsByType. Removing content connects the GoogleApiClient if needed and
 * drops the content from both maps. It then hands the Action to the API, logs the outcome after
 * waiting up to three seconds, and disconnects once no actions remain.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndexApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class AppIndexManager {

    public static final String TAG = AppIndexManager.class.getSimpleName();
    private final IndexingOptions options;
    public final GoogleApiClient client;
    public final AppIndexApi appIndexApi;
    public final Map<String, IndexedContentDescription> contentsByType = new ConcurrentHashMap<>();
    /**
     * Keyed by IndexedContentDescription, whose equality uses only actionType and contentPath, so
     * descriptions that differ only in title share one entry.
     */
    public final Map<IndexedContentDescription, Action> actions = new ConcurrentHashMap();

    public AppIndexManager(AppIndexApi appIndexApi, IndexingOptions options, GoogleApiClient client) {
        this.appIndexApi = appIndexApi;
        this.options = options;
        this.client = client;
    }

    /**
     * Blocks for up to three seconds on the pending status, so it must not run on the main thread;
     * a null status logs nothing.
     */
    public static void logResult(@Nullable PendingResult<Status> status, @NonNull IndexedContentDescription content, boolean unIndex) {
        if (status != null) {
            Status resultStatus = status.await(3L, TimeUnit.SECONDS);
            StringBuilder builder = new StringBuilder().append(unIndex ? "Stop" : "Start").append(" indexing content: \nstatus : ");
            String str;
            if (resultStatus.isSuccess()) {
                str = "success";
            } else {
                str = "failure";
            }
            builder
                    .append(str)
                    .append("\ncontent : ")
                    .append(content);
            Logger2.debug();
        }
    }

    public final void connect() {
        // Skips connect() while a connection is already open or in progress, so repeated removals
        // do not start a second attempt.
        if ((!this.client.isConnected()) && (!this.client.isConnecting()))
            this.client.connect();
    }

    @WorkerThread
    public final void removeContent(@Nullable IndexedContentDescription content) {
        // Null content, or content with no stored action, is ignored without touching the client.
        if ((content != null) && (this.actions.containsKey(content))) {
            connect();
            stopIndexing(content);
            disconnectIfIdle();
        }
    }


    public final void disconnectIfIdle() {
        if (this.actions.isEmpty())
            this.client.disconnect();
    }

    public final void stopIndexing(@NonNull IndexedContentDescription content) {
        Action action = this.actions.remove(content);
        this.contentsByType.remove(content.actionType);
        logResult(this.appIndexApi.b(this.client, action), content, true);
    }
}
