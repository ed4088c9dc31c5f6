/*
 * Bundles the app components, their request manager and the remote API for download code;
 * dataSource always comes from request.requestManager.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class DownloadConfig {

    @NonNull
    public final AppComponents request;
    @NonNull
    public final RequestManager2 dataSource;
    @NonNull
    public final RemoteApi options;

    public DownloadConfig(@NonNull AppComponents request, @NonNull RemoteApi options) {
        this.request = request;
        this.dataSource = request.requestManager;
        this.options = options;
    }
}
