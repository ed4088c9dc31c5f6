/*
 * Builds a plain-text debug report from the network connection monitor and the media button
 * filter's player history. It also exposes the current session id and a fixed version string.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class DebugInfoReporter implements DebugInfoProvider {

    /**
     * network state report.
     */
    @NonNull
    private final ConnectionMonitor                      networkReporter;

    /**
     * player state report.
     */
    @NonNull
    private MediaButtonActionFilter playerReporter;

    public DebugInfoReporter(@NonNull final ConnectionMonitor networkReporter, @NonNull final MediaButtonActionFilter playerReporter) {
        this.networkReporter = networkReporter;
        this.playerReporter = playerReporter;
    }

    @NonNull
    public String getAppVersion() {
        return "5.4.8.46";
    }

    /**
     * Returns "?" when the session id is null or when the session lookup throws
     * IllegalArgumentException, so callers always get a non-null string.
     */
    @NonNull
    public String getSessionId() {
        String sessionId;
        try {
            sessionId = ((SessionInfo) LicenceManager.getSession()).sessionId;
        } catch (IllegalArgumentException e) {
            return "?";
        }
        return sessionId != null ? sessionId : "?";
    }

    /**
     * Sections come in this fixed order: connection information, available networks, network
     * events, player events. Each reporter appends directly into the shared builder, and blank
     * lines separate the sections.
     */
    @NonNull
    public String getDebugReport() {
        final StringBuilder debugInfo = new StringBuilder();

        debugInfo.append("Connection information\n");
        networkReporter.appendConnectionInfo(debugInfo);

        debugInfo.append("\n\n");

        debugInfo.append("Available networks\n");
        networkReporter.appendAvailableNetworks(debugInfo);
        
        debugInfo.append("\n");

        debugInfo.append("Network events\n");
        networkReporter.appendNetworkEvents(debugInfo);

        debugInfo.append("\n");

        debugInfo.append("Player events\n");
        playerReporter.dumpHistory(debugInfo);

        return debugInfo.toString();
    }
}
