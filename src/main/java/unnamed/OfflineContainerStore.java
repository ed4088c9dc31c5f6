package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * The containers (albums, playlists) kept for offline listening: their count and lookup, and
 * their sync, resync and unsync.
 */
public interface OfflineContainerStore {

    int count(String contentKey, String... localIds);

    @NonNull
    List<SyncableContainerInfo> findItems(@NonNull String contentKey, @Nullable String pageType);

    void save(@NonNull ContainerInfo container, @NonNull SyncListener listener);

    void load(@NonNull String type, @NonNull SyncListener listener);

    void updateKey(@NonNull String identifier, @NonNull String contentKey);

    void delete(@NonNull ContainerInfo resources, @NonNull SyncListener listener);

    void updateDownloadSchedules(@NonNull ContainerInfo container, @NonNull SyncListener listener);
}
