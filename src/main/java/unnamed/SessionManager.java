/*
 * Lazily created, process-wide holder of the current session's uri, title, artist, album, enabled
 * flag and source message.
 */
package unnamed;

import android.support.annotation.Nullable;

public class SessionManager {

    private static final String TAG = SessionManager.class.getCanonicalName();

    public String uri;
    public String title = "";
    public String artist = "";
    public String album = "";
    public boolean enabled = false;

    @Nullable
    public RemoteMessage source = null;

    private static SessionManager instance = null;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public final void setSource(@Nullable RemoteMessage source) {
        Log2.trace();
        this.source = source;
    }

}
