package unnamed;

import android.content.Context;

/**
 * The message of a failed load as text (see {@link ErrorMessages}).
 */
public final class ErrorMessageFormatter {
    private ErrorMessageFormatter() {
    }

    public static String format(Context context, ErrorConverter error) {
        return context.getString(ErrorMessages.get(context, error));
    }
}
