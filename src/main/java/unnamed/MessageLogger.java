/*
 * Sink for plain text messages and for throwables, both non-null.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface MessageLogger {
    void logMessage(@NonNull String s);

    void logException(@NonNull Throwable e);
}
