package unnamed;

/**
 * A request's error; handled when the request failed because the app is offline, which the app
 * already tells the user.
 */
public final class HandledError extends ErrorConverter {
    public final boolean handled;

    HandledError(boolean handled) {
        this.handled = handled;
    }
}
