package unnamed;

import android.content.Context;

import deezer.android.app.DZMidlet;

/** Whether what the page plays comes from the cache: it does while the device is offline. */
public final class CachePolicy {
    final boolean offline;

    private CachePolicy(boolean offline) {
        this.offline = offline;
    }

    public static CachePolicy from(Context context) {
        return new CachePolicy(DZMidlet.from(context).getAppComponent().getConnectionMonitor().isDisconnected());
    }
}
