package unnamed;

import java.util.UUID;

/**
 * Identifies this run of the app in the events that it tracks.
 */
public final class SessionInfo {
    public final String sessionId = UUID.randomUUID().toString();
    public final long startTime = System.currentTimeMillis();
}
