/*
 * Holds one synchronized container and reports its fields through SyncableContainerInfo. The copy
 * constructor stores the source's id, name, description, image URL and availability in id, name,
 * path, hash and enabled, and the getters hand them back under the same interface names.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * This class contains package protected members.
 */
public final class SyncContainerEntry implements SyncableContainerInfo {

    String id;
    public String name;
    String path;
    String hash;
    private boolean enabled;
    public int size;
    long timestamp;

    /**
     * Neither constructor sets status or size; callers assign these public fields directly.
     */
    public SyncStatus status;

    public SyncContainerEntry() {
    }

    public SyncContainerEntry(ContainerInfo container) {
        this.id = container.getContainerId();
        this.name = container.getContainerName();
        this.path = container.getContainerDescription();
        this.hash = container.getContainerImageUrl();
        this.enabled = container.isContainerAvailable();
    }

    @Override
    public final
    @NonNull
    SyncStatus getSyncStatus() {
        return this.status;
    }

    @Override
    public final int getProgress() {
        // Progress is reported as 0 for every container.
        return 0;
    }

    @Override
    public final int getSyncCount() {
        // The sync count is the size field, so it stays 0 unless a caller sets it.
        return this.size;
    }

    @Override
    public final String getContainerId() {
        return this.id;
    }

    @Override
    public final String getContainerName() {
        return this.name;
    }

    @Override
    public final String getContainerDescription() {
        return this.path;
    }

    @Override
    public final String getContainerImageUrl() {
        return this.hash;
    }

    @Override
    public final List<MediaInfo> getMedia() {
        // The media list is always the shared immutable empty list, so callers cannot add to it.
        return Collections.emptyList();
    }

    @Override
    public final boolean isContainerAvailable() {
        return this.enabled;
    }

    @Override
    public final String toString() {
        return String.format("SyncContainerEntry [%s #%s]", this.name, this.id);
    }
}
