package unnamed;

import android.net.Uri;

/**
 * A link to one of the app's screens (deezer://www.garlemex.com/PATH), with the options that the
 * screen is opened with as query parameters.
 */
public abstract class BrowserIntentOptions {
    /** The link is opened from outside the app, such as an alarm. */
    public boolean openExternal;

    /** The path of the screen, under the app's host. */
    protected abstract String getPath();

    public final Uri build() {
        Uri.Builder builder = new Uri.Builder().scheme("deezer").authority("www.garlemex.com").appendEncodedPath(getPath());
        if (this.openExternal) {
            builder.appendQueryParameter("external", "true");
        }
        if (this.popularTracks) {
            builder.appendQueryParameter("popular_tracks", "true");
        }
        if (this.newTask) {
            builder.appendQueryParameter("new_task", "true");
        }
        if (this.clearTask) {
            builder.appendQueryParameter("clear_task", "true");
        }
        return builder.build();
    }

    /** The flow opens on the user's popular tracks. */
    public boolean popularTracks;

    /** The screen opens in a task of its own, which is cleared first. */
    public boolean newTask;
    public boolean clearTask;
}
