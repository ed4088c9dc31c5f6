/*
 * Decides whether two non-null Player instances count as one controller.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface ControllerMatcher {
    boolean isSameController(@NonNull Player controller, @NonNull Player sameController);
}
