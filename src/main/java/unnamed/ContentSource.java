package unnamed;

import android.support.annotation.NonNull;

import io.reactivex.functions.Consumer;

/**
 * Where the player's media controller gets what it keeps for offline listening: the container of
 * a requested album or playlist, and the media of a track at the quality that it would download.
 */
public interface ContentSource {

    <T extends ContentItem> void loadContent(@NonNull ContentRequest<T> request, @NonNull Consumer<ContainerInfo> callback);

    <T extends ContentItem> void loadTrackIndex(@NonNull T track, @NonNull Consumer<MediaKey> callback);
}
