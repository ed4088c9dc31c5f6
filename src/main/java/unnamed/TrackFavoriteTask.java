/*
 * Toggles a track's favorite state through the controller's playlist service, removing a favorite
 * track or adding any other, each time with a new ResultCallback4 and PlaybackMode.DEFAULT.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

final class TrackFavoriteTask extends ContextTask {
    final Track track;
    final ItemActionsMenu outer;

    TrackFavoriteTask(ItemActionsMenu menu, Track track) {
        this.outer = menu;
        this.track = track;
    }

    @Override
    public final void execute(Context context) {
        if (this.track.isFavorite()) {
            LibraryController controller = ItemActionsMenu.getController(this.outer);
            Track currentTrack = this.track;
            if (currentTrack != null) {
                // Stored on the shared controller before the call, in both branches; it overwrites
                // whatever an earlier task left there.
                controller.trackingInfo = currentTrack.getTrackingInfo();
                controller.playlists.removeTrack(PlaybackMode.DEFAULT, currentTrack, new ResultCallback4());
            }
        } else {
            LibraryController controller = ItemActionsMenu.getController(this.outer);
            Track currentTrack = this.track;
            List tracks;
            if (currentTrack != null) {
                controller.trackingInfo = currentTrack.getTrackingInfo();
                // Adding takes a list, so the single track is wrapped in an immutable one-element
                // list.
                tracks = Collections.singletonList(currentTrack);
                controller.playlists.addTracks(PlaybackMode.DEFAULT, tracks, new ResultCallback4());
            }
        }
    }
}
