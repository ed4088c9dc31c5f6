package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * A request to open one screen of the app, with its extras and intent flags.
 */
public class LogRequest {
    public final String screen;
    public final Bundle extras;
    public final int flags;

    public LogRequest(String screen, Bundle extras, int flags) {
        this.screen = screen;
        this.extras = extras;
        this.flags = flags;
    }

    public final Intent toIntent(Context context) {
        return new Intent().setClassName(context.getPackageName(), this.screen).putExtras(this.extras).addFlags(this.flags);
    }

    /** Opens the home screen on the user's first tab. */
    public static class LogRequestBuilder extends BaseLogRequestBuilder {
        @Override
        public final LogRequest build() {
            return new LogRequest(HOME, new Bundle(), this.flags);
        }
    }
}
