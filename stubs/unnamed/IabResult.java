package unnamed;

/**
 * Stand-in for the billing helper's result (part of the Google Play billing helper, which no
 * registry serves): the store's response code (0 is success) and its message.
 */
public final class IabResult {
    public final int response;
    public final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return this.response == 0;
    }
}
