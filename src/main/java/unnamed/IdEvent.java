/*
 * Live event holding the playlist id taken from a PlaylistEvent.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class IdEvent extends LiveEvent {
    @NonNull
    public final String id;

    public IdEvent(@NonNull PlaylistEvent event) {
        this.id = event.playlistId;
    }
}
