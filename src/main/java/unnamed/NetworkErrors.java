package unnamed;

import com.garlemex.core.sponge.exceptions.NetworkException;
import com.garlemex.core.sponge.exceptions.SpongeException;
import com.garlemex.core.sponge.exceptions.SpongeExceptions;

public final class NetworkErrors {
    /**
     * Only a NetworkException can match, and only when it comes from forced offline mode or from
     * cause 7.
     */
    private static boolean isNetworkException(final SpongeException source) {
        boolean resultIsNetwork = false;
        if (source instanceof NetworkException) {
            final NetworkException networkException = (NetworkException) source;
            resultIsNetwork = networkException.isCausedByForcedOfflineMode() || networkException.wasCausedBy(7);
        }
        return resultIsNetwork;
    }

    /**
     * Check if the error, or one of the grouped errors, is a network exception caused by the forced offline mode
     * or by cause 7.
     *
     * @param source The source of the error
     * @return True if this is such a network error, false otherwise
     */
    public static boolean isNetworkError(final Throwable source) {
        if (source instanceof SpongeException) {
            return isNetworkException((SpongeException) source);
        }
        if (source instanceof SpongeExceptions) {
            // A group matches as soon as any one of its members matches; an empty group does not
            // match.
            for (final SpongeException exception : ((SpongeExceptions) source).getExceptions()) {
                if (isNetworkException(exception)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
