package unnamed;

/**
 * A request's error handed on with a result: the error that it was converted to.
 */
public final class ErrorInfo extends ErrorConverter {
    public final ErrorConverter error;

    public ErrorInfo(ErrorConverter error) {
        this.error = error;
    }
}
