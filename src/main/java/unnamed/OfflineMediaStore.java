package unnamed;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * The medias kept for offline listening: their lookups, the download of one media and the purge
 * of all that is kept.
 */
public interface OfflineMediaStore {

    @NonNull
    List<DownloadableMediaInfo> queryPage(@NonNull String contentKey, @Nullable String localId, @IntRange(from = 0) int maxResults, @IntRange(from = 0) long delay);

    @NonNull
    List<DownloadableMediaInfo> queryByFields(@NonNull String contentKey, @NonNull String keyType, @NonNull String limit, @Nullable String sort);

    @NonNull
    List<DownloadableMediaInfo> queryIds(@Nullable String type, @NonNull List<String> identifiers);

    void purge();

    void update(@NonNull MediaKey resource, @NonNull SyncListener listener);
}
