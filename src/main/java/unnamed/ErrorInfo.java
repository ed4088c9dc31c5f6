package unnamed;

/**
 * A request's error handed on with a result, to be told to the user: the error that it was
 * converted to, with its type when the server answered it.
 */
public final class ErrorInfo extends ServerError {
    public final ErrorConverter error;

    public ErrorInfo(ErrorConverter error) {
        super(error instanceof ServerError ? ((ServerError) error).type : ServerError.Type.OTHER, error.getMessage());
        this.error = error;
    }
}
