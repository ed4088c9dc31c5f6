package unnamed;

/**
 * An event that a screen posts on the app's bus for analytics: its category and its payload.
 */
public abstract class TrackingEvent {
    public abstract String getCategory();

    public abstract String getPayload(long appVersionCode);
}
