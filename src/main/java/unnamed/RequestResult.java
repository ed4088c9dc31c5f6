package unnamed;

import com.garlemex.core.sponge.exceptions.SpongeExceptions;

/**
 * This class represents the result of a request. Sometimes there is an error, sometimes
 * no.
 */
public final class RequestResult<T> {

    /**
     * Data is null if there is an error.
     */
    final T data;

    final SpongeExceptions exceptions;

    public RequestResult(T data, SpongeExceptions exceptions) {
        this.data = data;
        this.exceptions = exceptions;
    }

    /**
     * Utility to check the result is success. Otherwise, you have to use exceptions.
     *
     * @return true when result is a success.
     */
    public final boolean isSuccess() {
        // Success is defined only by non-null data, so a successful request carrying null data
        // counts as a failure.
        return data != null;
    }
}
