package unnamed;

/**
 * An API error of a call that failed on its way, in or out: tried again, it may pass.
 */
public final class TransientError extends ApiError {
    TransientError() {
        super(true);
    }
}
