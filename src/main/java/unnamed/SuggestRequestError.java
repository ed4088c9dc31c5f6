package unnamed;

import android.support.annotation.NonNull;

/**
 * Why the suggestions of a query failed: the network (no connection) or the API, with its message.
 */
public final class SuggestRequestError {
    public final boolean network;
    @NonNull
    public final String message;

    private SuggestRequestError(boolean network, @NonNull String message) {
        this.network = network;
        this.message = message;
    }

    public static SuggestRequestError from(Throwable error) {
        return new SuggestRequestError(NetworkErrors.isNetworkError(error), String.valueOf(error.getMessage()));
    }

    public final boolean isEqualTo(SuggestRequestError other) {
        return other != null && this.network == other.network && this.message.equals(other.message);
    }

    @Override
    public final int hashCode() {
        return 31 * this.message.hashCode() + (this.network ? 1 : 0);
    }
}
