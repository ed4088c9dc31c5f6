package unnamed;

import android.content.Context;

import deezer.android.app.R;

/**
 * The message of a failed load, as a string resource: one that may be tried again (offline, or
 * failed on its way) asks the user to try again; any other says the page can't be loaded.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static int get(Context context, ErrorConverter error) {
        if ((error instanceof HandledError && ((HandledError) error).handled)
                || (error instanceof ApiError && ((ApiError) error).retryable)) {
            return R.string.message_error_network_offline;
        }
        return R.string.error_page_loading_impossible;
    }
}
