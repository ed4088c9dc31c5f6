/*
 * Wraps one non-null ConnectionMonitor; NetworkFetchTask reads offline, disconnected and Wi-Fi
 * state through it.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * Holder of Connectivity state monitoring
 */
final class ConnectivityHolder {
    @NonNull
    final ConnectionMonitor connectivity;

    public ConnectivityHolder(@NonNull ConnectionMonitor connectionMonitor) {
        connectivity = connectionMonitor;
    }
}
