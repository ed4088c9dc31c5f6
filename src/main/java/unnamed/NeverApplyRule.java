/*
 * A ControllerMatcher that leaves the local player untouched and always returns false, so remote
 * controller state is never applied.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * Never applies the remote controller
 */
public final class NeverApplyRule implements ControllerMatcher {

    @Override
    public final boolean isSameController(@NonNull final Player localPlayer,
                                          @NonNull final Player remoteController) {
        return false;
    }
}
