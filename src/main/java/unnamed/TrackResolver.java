/*
 * Resolves a PolicyState via a LicenceManager and reports which context types it accepts.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface TrackResolver {
    PolicyState resolve(@NonNull LicenceManager manager);

    boolean accepts(@NonNull PlayableItem.ContextType type);
}
