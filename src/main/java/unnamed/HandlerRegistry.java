/*
 * Lookup table from ListenType to the ControllerMatcher that TrackTypeRouter delegates to. The
 * constructor fills it with rules for MOD, RADIO and UNKNOWN.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.HashMap;

final class HandlerRegistry {

    /**
     * Shared rule for UNKNOWN, also the fallback for any type without an entry.
     */
    static final ControllerMatcher defaultHandler = new NeverApplyRule();

    @NonNull
    final HashMap<PlayableItem.ListenType, ControllerMatcher> handlers = new HashMap<>();

    HandlerRegistry() {
        register(PlayableItem.ListenType.MOD, new ApplyPositionAction());
        register(PlayableItem.ListenType.RADIO, new QueueRefillAction());
        register(PlayableItem.ListenType.UNKNOWN, defaultHandler);
    }

    /**
     * HashMap.put replaces any rule already stored for that type.
     */
    private void register(PlayableItem.ListenType listenType, @NonNull ControllerMatcher rule) {
        handlers.put(listenType, rule);
    }
}
