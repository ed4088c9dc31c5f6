package unnamed;

import android.support.annotation.NonNull;

/**
 * The app's debug information: its version, the session's id and a report of its state.
 */
public interface DebugInfoProvider {
    @NonNull
    String getAppVersion();

    @NonNull
    String getSessionId();

    @NonNull
    String getDebugReport();
}
