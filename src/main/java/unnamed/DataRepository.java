/*
 * Implements the offline media and container stores by forwarding each call to static
 * MediaSynchronizer methods. Where the synchronizer takes lists, single containers are wrapped in
 * one-element lists. updateDownloadSchedules has its own logic: it turns the synchronizer's
 * per-track diff for a container into lists of track and cover entries to add and remove. It then
 * hands both lists back to the synchronizer in a single call.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DataRepository implements OfflineMediaStore, OfflineContainerStore {
    @NonNull
    private final TrackSource trackSource;

    @NonNull
    private final Context context;

    /**
     * The quality chooser is stored as the TrackSource that updateDownloadSchedules uses to build
     * track media.
     */
    public DataRepository(@NonNull final Context applicationContext, @NonNull final StreamingQualityChooser trackSource) {
        context = applicationContext;
        this.trackSource = trackSource;
    }

    @Override
    public final int count(final String contentKey, final String... localIds) {
        return MediaSynchronizer.countDownloads(contentKey, localIds);
    }

    @Override
    @NonNull
    public final List<SyncableContainerInfo> findItems(@NonNull final String contentKey, @Nullable final String pageType) {
        // The arguments go to the synchronizer as pageType then contentKey, the reverse of this
        // method's parameter order.
        return MediaSynchronizer.getContainers(pageType, contentKey);
    }

    @Override
    @NonNull
    public final List<DownloadableMediaInfo> queryPage(@NonNull final String contentKey, @Nullable final String localId, @IntRange(from = 0) final int maxResults, @IntRange(from = 0) final long delay) {
        return MediaSynchronizer.getMedias(contentKey, localId, maxResults, delay);
    }


    @Override
    @NonNull
    public final List<DownloadableMediaInfo> queryByFields(@NonNull final String contentKey, @NonNull final String keyType, @NonNull final String limit, @Nullable final String sort) {
        return MediaSynchronizer.getMediaList(contentKey, keyType, limit, sort);
    }

    @Override
    @NonNull
    public final List<DownloadableMediaInfo> queryIds(@Nullable final String type, @NonNull final List<String> identifiers) {
        return MediaSynchronizer.getMediasByIds(type, identifiers);
    }

    @Override
    public final void purge() {
        MediaSynchronizer.clearAll();
    }

    @Override
    public final void update(@NonNull final MediaKey resource, @NonNull final SyncListener listener) {
        MediaSynchronizer.queueDownloadWithListener(resource, listener);
    }

    @Override
    public final void save(@NonNull final ContainerInfo container, @NonNull final SyncListener listener) {
        MediaSynchronizer.synchronize(Collections.singletonList(container), listener);
    }

    @Override
    public final void load(@NonNull final String type, @NonNull final SyncListener listener) {
        MediaSynchronizer.synchronizeUser(type, listener);
    }

    @Override
    public final void updateKey(@NonNull final String identifier, @NonNull final String contentKey) {
        MediaSynchronizer.updateContainer(identifier, contentKey);
    }

    @Override
    public final void delete(@NonNull final ContainerInfo resources, @NonNull final SyncListener listener) {
        MediaSynchronizer.unsynchronize(Collections.singletonList(resources), listener);
    }

    @Override
    public final void updateDownloadSchedules(@NonNull final ContainerInfo container, @NonNull final SyncListener listener) {
        // Maps each track id to an action string. Only "ADD" and "REMOVE" are acted on; any other
        // value leaves that track out of both lists.
        final Map<String, String> diffs = MediaSynchronizer.diffMedias(container);
        final List<MediaInfo> added = new LinkedList<>();
        final List<MediaInfo> removed = new LinkedList<>();
        final Set<Map.Entry<String, String>> diffSet = diffs.entrySet();
        for (final Map.Entry<String, String> diff : diffSet) {
            final String trackId = diff.getKey();
            // Ids whose track cannot be loaded are skipped.
            final ContentItem track = TrackStore.loadItem(trackId);
            if (track != null) {
                final TrackMedia trackEntry = BaseMediaProvider.createTrackMedia(track, trackSource, context);
                // Covers are requested at sizes 60, 340 and 720, and each is stored at its own
                // small, medium or large path below.
                final ImageItem cover60 = BaseMediaProvider.coverRequest(track, 60);
                final ImageItem cover340 = BaseMediaProvider.coverRequest(track, 340);
                final ImageItem cover720 = BaseMediaProvider.coverRequest(track, 720);
                if ("ADD".equals(diff.getValue())) {
                    // Each handled track contributes exactly four entries, the audio first and
                    // then the three covers. For example, a diff with one ADD id and one REMOVE id
                    // gives four entries in added and four in removed. A null track media drops
                    // all four entries, the covers included.
                    if (trackEntry != null) {
                        added.add(new IdentifiedMediaInfo(trackEntry, BaseMediaProvider.trackPath(track)));
                        added.add(new IdentifiedMediaInfo(cover60, BaseMediaProvider.smallCoverPath(track)));
                        added.add(new IdentifiedMediaInfo(cover340, BaseMediaProvider.mediumCoverPath(track)));
                        added.add(new IdentifiedMediaInfo(cover720, BaseMediaProvider.largeCoverPath(track)));
                    }
                }
                if ("REMOVE".equals(diff.getValue())) {
                    if (trackEntry != null) {
                        removed.add(new IdentifiedMediaInfo(trackEntry, BaseMediaProvider.trackPath(track)));
                        removed.add(new IdentifiedMediaInfo(cover60, BaseMediaProvider.smallCoverPath(track)));
                        removed.add(new IdentifiedMediaInfo(cover340, BaseMediaProvider.mediumCoverPath(track)));
                        removed.add(new IdentifiedMediaInfo(cover720, BaseMediaProvider.largeCoverPath(track)));
                    }
                }
            }
        }
        // Called once with both lists, even when both are empty.
        MediaSynchronizer.syncContainerMedias(container, added, removed, listener);
    }
}
