package unnamed;

/**
 * A request's error as the API client hands it to its callers; its subclasses tell the kinds of
 * errors apart.
 */
public abstract class ErrorConverter {
    /** The error that a request's failures amount to. */
    public static ErrorConverter from(com.garlemex.core.sponge.exceptions.SpongeExceptions errors) {
        boolean offline = false;
        for (com.garlemex.core.sponge.exceptions.SpongeException error : errors.getExceptions()) {
            ServerError answered = ServerError.from(error);
            if (answered != null) {
                return answered;
            }
            if (error instanceof com.garlemex.core.sponge.exceptions.NetworkException
                    && ((com.garlemex.core.sponge.exceptions.NetworkException) error).isCausedByNetworkFailure()) {
                offline = true;
            }
        }
        return new HandledError(offline);
    }

    /** The error that a failed call ended with: the request layer's errors as from() reads them, any other as an API error that may be tried again when it failed on the way. */
    public static ErrorConverter convert(Throwable error) {
        if (error instanceof com.garlemex.core.sponge.exceptions.SpongeExceptions) {
            return from((com.garlemex.core.sponge.exceptions.SpongeExceptions) error);
        }
        return error instanceof java.io.IOException ? new TransientError() : new ApiError(false);
    }

    /** The text that tells the user of the error. */
    public String getMessage() {
        return StringResources.get("message.error.network.offline");
    }
}
