package unnamed;

import android.support.annotation.NonNull;

/**
 * Receives a picked track, alone or together with its album.
 */
public interface TrackSelectionListener {

    void onTrackSelected(@NonNull TrackMedia track);

    void onAlbumTrackSelected(@NonNull CacheSession album, @NonNull TrackMedia track);

}
