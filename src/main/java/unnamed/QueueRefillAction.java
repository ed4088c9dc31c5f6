package unnamed;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * When refilling, rebuild the remote source's PlayRequest and set its items to the remote queue
 * from the current item onwards.
 */
public final class QueueRefillAction implements ControllerMatcher {

    /**
     * Returns true only when a ContextPlayRequest was built and loaded into the local player.
     */
    @Override
    public final boolean isSameController(@NonNull final Player localPlayer,
                                          @NonNull final Player remoteController) {
        PlayRequest pr = null;
        List<Track> current;

        List<Track> newQueue = remoteController.getQueue();
        // A null remote queue is treated as empty, which skips the rebuild and returns false.
        if (newQueue == null) {
            current = new ArrayList<>();
        } else {
            current = new ArrayList<>(newQueue);
        }

        // now we get the source PlayRequest
        PlayRequest sourcePlayRequest = remoteController.getPlayRequest();

        // Both a source request and at least one queued track are needed to rebuild.
        if (sourcePlayRequest != null && !current.isEmpty()) {
            // create PlayRequest for current track source
            pr = PlayRequestFactory.create(sourcePlayRequest.getContentId(),
                sourcePlayRequest.getListenContext(), sourcePlayRequest.getSubtitle(),
                false, false);

            // Only a ContextPlayRequest can carry items; any other type is dropped and nothing is
            // loaded.
            int start = current.indexOf(remoteController.getCurrentItem());
            if (pr instanceof ContextPlayRequest && start >= 0) {
                // set the queue, starting at the current item, on the PlayRequest
                ((ContextPlayRequest) pr).items =
                    new ItemSource(current.subList(start,
                        current.size()));
            } else {
                pr = null;
            }
        }

        final boolean success = pr != null;
        if (success) {
            // load queue & set play options
            localPlayer.load(pr, remoteController.getPlayOptions());
        }
        return success;
    }
}
