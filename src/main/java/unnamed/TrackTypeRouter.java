/*
 * ControllerMatcher that picks a delegate rule from a HandlerRegistry by looking at the new
 * player's queue, then forwards isSameController to it. A non-empty queue with a valid position
 * maps to MOD or RADIO, depending on isMod; anything else maps to UNKNOWN.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

final class TrackTypeRouter implements ControllerMatcher {

    @NonNull
    private HandlerRegistry resolver;

    TrackTypeRouter(@NonNull HandlerRegistry resolver) {
        this.resolver = resolver;
    }

    public final boolean isSameController(@NonNull Player currentPlayer, @NonNull Player newPlayer) {
        PlayableItem.ListenType type = PlayableItem.ListenType.UNKNOWN;
        final List trackList = newPlayer.getQueue();
        int position = newPlayer.getPosition();
        if (!DeviceUtils2.isEmptyList(trackList) && ListUtils.isValidPosition(trackList, position)) {
            if (newPlayer.isMod()) {
                type = PlayableItem.ListenType.MOD;
            } else {
                type = PlayableItem.ListenType.RADIO;
            }
        }
        // A type with no registered rule falls back to HandlerRegistry.defaultHandler, so the call
        // below never receives null.
        ControllerMatcher onPlayCompleteEventObserver = this.resolver.handlers.get(type);
        if (onPlayCompleteEventObserver == null) {
            onPlayCompleteEventObserver = HandlerRegistry.defaultHandler;
        }
        return onPlayCompleteEventObserver.isSameController(currentPlayer, newPlayer);

    }

}
