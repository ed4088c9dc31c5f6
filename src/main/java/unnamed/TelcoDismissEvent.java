package unnamed;

/**
 * Leaving the telco screen by its close button: the app goes on to home.
 */
public final class TelcoDismissEvent {
    private TelcoDismissEvent() {
    }

    /** Builds the request that opens home, on the user's first tab. */
    public static final class Builder extends LogRequest.LogRequestBuilder {
    }
}
