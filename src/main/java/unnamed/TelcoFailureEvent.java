package unnamed;

/**
 * The telco activation could not be asked for: the app goes on to home, without the offer.
 */
public final class TelcoFailureEvent {
    private TelcoFailureEvent() {
    }

    /** Builds the request that opens home, on the user's first tab. */
    public static final class Builder extends LogRequest.LogRequestBuilder {
    }
}
