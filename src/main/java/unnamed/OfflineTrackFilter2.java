/*
 * Decides whether a piece of media may be cached, using the current connection and the user's
 * offline access. The connection monitor is fetched once at construction; the licence is checked
 * on every call.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import deezer.android.app.DZMidlet;

/**
 * {@link CacheFilter} implementation filtering track media according to the connection and the offline access.
 */
public class OfflineTrackFilter2 implements CacheFilter {
    private static final String className = OfflineTrackFilter2.class
            .getCanonicalName();    private final ConnectionMonitor networkSettings;
    public OfflineTrackFilter2(@NonNull Context context) {
        networkSettings = AppContainer.getConnectionMonitor(context);
    }

    /**
     * Nothing is accepted while disconnected. When connected, non-track media always pass, and
     * tracks pass only if the user has offline access or the monitor is not set to wifi only.
     */
    @Override
    public boolean accept(MediaKey mKey) {
        if (networkSettings.isConnected()) {
            if (!"track".equals(mKey.getType())) {
                return true;
            }
            Context context = DZMidlet.instance.getApplicationContext();
            boolean isUserHasOfflineAccess =LicenceManager.getInstance().hasOfflineAccess(context);
            return isUserHasOfflineAccess || !networkSettings.isWifiOnly();
        }
        return false;
    }
}
