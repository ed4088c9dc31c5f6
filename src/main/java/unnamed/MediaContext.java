package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context of the player's media parts (its widget and notification): the player service's.
 */
public abstract class MediaContext extends ContextWrapper {
    public MediaContext(Context base) {
        super(base);
    }

    /** The token of the player's media session; null while there is none. */
    public abstract android.support.v4.media.session.MediaSessionCompat.Token getSessionToken();

    /** The player service, which a playing notification keeps in the foreground; null when there is none. */
    public abstract android.app.Service getService();
}
