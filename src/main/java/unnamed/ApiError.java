package unnamed;

/**
 * An error that the app's API answered or that stopped a call to it: a call that failed on its
 * way (in or out) may be tried again.
 */
public class ApiError extends ErrorConverter {
    public final boolean retryable;

    ApiError(boolean retryable) {
        this.retryable = retryable;
    }
}
