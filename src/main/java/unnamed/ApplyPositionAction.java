/*
 * Copies the remote player's queue, current track, play options, source and shuffle flag onto the
 * local player, and always returns true.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * When refilling, forward the queue and positions exactly as is
 */
public final class ApplyPositionAction implements ControllerMatcher {

    @Override
    public final boolean isSameController(@NonNull final Player localPlayer,
                                          @NonNull final Player remoteController) {
        final List<Track> queue = remoteController.getQueue();
        final int position = remoteController.getCurrentIndex();
        final PlayableItem source = remoteController.getCurrentSource();
        // The current index must lie inside the queue, or List.get throws.
        final Track currentTrack = queue.get(position);

        localPlayer.load(queue, currentTrack, remoteController.getPlayOptions(), source);
        localPlayer.setShuffle(remoteController.getShuffle());
        return true;
    }
}
