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
}
