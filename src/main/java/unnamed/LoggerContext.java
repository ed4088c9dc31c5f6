package unnamed;

import android.content.Context;

/**
 * What a screen's graph needs to open the next screen: the screen's context and the app's
 * navigator.
 */
public final class LoggerContext {
    public final Context context;
    public final Navigator config;

    public LoggerContext(Context context, Navigator config) {
        this.context = context;
        this.config = config;
    }
}
