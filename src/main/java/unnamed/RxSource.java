package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The containers (albums, playlists) that the user keeps synced on the device, as a stream.
 */
public final class RxSource {
    final List<SyncableContainerInfo> containers = new ArrayList<>();

    /** The synced containers of the type given, or all of them for null. */
    public final synchronized Observable<SyncableContainerInfo> observe(String type) {
        List<SyncableContainerInfo> found = new ArrayList<>();
        for (SyncableContainerInfo container : this.containers) {
            if (type == null || type.equals(container.getContainerName())) {
                found.add(container);
            }
        }
        return Observable.fromIterable(found);
    }
}
