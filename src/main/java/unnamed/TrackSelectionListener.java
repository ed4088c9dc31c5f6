package unnamed;

import android.support.annotation.NonNull;

/**
 * Receives a picked track, alone or together with its album.
 */
public interface TrackSelectionListener {

    void onTrackSelected(@NonNull TrackItem track);

    void onAlbumTrackSelected(@NonNull Album album, @NonNull TrackItem track);

}
