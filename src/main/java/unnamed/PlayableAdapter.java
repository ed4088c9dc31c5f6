package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/** A list's adapter that starts what its rows show playing. */
public interface PlayableAdapter {
    void launchItem(@NonNull MediaItem item, @Nullable Object origin);

    void launchTrack(@NonNull Track track, @Nullable Object origin);
}
