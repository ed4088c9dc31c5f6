package unnamed;

/**
 * The log that the players' events go to; carries no settings.
 */
public final class EventLogger {
    /** An ad SDK's performance event, logged. */
    public static void log(PerformanceEvent event) {
        android.util.Log.d("EventLogger", event.toString());
    }
}
