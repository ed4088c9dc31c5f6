package unnamed;

import android.os.Bundle;

/**
 * Builds the request that opens a screen of the app.
 */
public abstract class BaseLogRequestBuilder {
    static final String HOME = "com.garlemex.feature.home.TabBarActivity";
    static final String LOGIN = "com.garlemex.android.ui.activity.LoginPageActivity";

    /** Intent flags that the screen is opened with. */
    public int flags;

    public abstract LogRequest build();

    /** A content page, which reads the id of what it shows from the "contentId" extra. */
    protected final LogRequest content(String activity, String contentId) {
        Bundle extras = new Bundle();
        extras.putString("contentId", contentId);
        return new LogRequest("com.garlemex.android.ui.activity." + activity, extras, this.flags);
    }

    /** The home screen on one of its tabs. */
    protected final LogRequest home(String tab, Bundle extras) {
        extras.putString("tab", tab);
        return new LogRequest(HOME, extras, this.flags);
    }
}
