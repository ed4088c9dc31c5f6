package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's connection as the request manager checks it before a network call, and the app's
 * offline mode.
 */
public class ConnectionMonitor {
    private final ConnectivityManager connectivityManager;
    /** Set when the user puts the app offline: no request goes to the network. */
    public volatile boolean offlineMode;

    public ConnectionMonitor(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public final boolean isDisconnected() {
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }

    public final boolean isOnWifi() {
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Whether requests may go to the network: connected and not in offline mode. */
    public final boolean isAvailable() {
        return !this.offlineMode && !isDisconnected();
    }

    public final boolean isConnected() {
        return isAvailable();
    }

    public final boolean isOffline() {
        return !isAvailable();
    }
}
