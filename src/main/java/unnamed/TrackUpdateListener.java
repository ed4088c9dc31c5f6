package unnamed;

import android.support.annotation.Nullable;

/** Redraws a track whose state changed. */
public interface TrackUpdateListener {
    void onTrackUpdated(Track track, @Nullable Object payload);
}
