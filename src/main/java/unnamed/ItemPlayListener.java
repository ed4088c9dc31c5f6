package unnamed;

import android.support.annotation.NonNull;

/** Plays what a list's row asks for: a media item, or a track. */
public interface ItemPlayListener {
    void playItem(@NonNull MediaItem item);

    void onTrackPlay(@NonNull Track item);
}
