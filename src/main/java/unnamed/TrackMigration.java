/*
 * migrateTrackTypes rewrites the stored entries returned for type "track" and pattern "1.%". Where
 * a track has no source id, its album id is filled from the entry hash. Each entry is then
 * re-queued as a new entry with UNKNOWN status, a path from the quality chooser for the stored
 * index, and a hash rebuilt from the track. checkOfflineReady reports whether the licence has the
 * OFFLINE feature; when it lacks it and displayAlert is set, it opens an external offer or an
 * upsell dialog.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

public final class TrackMigration {
    /**
     * Annotated for a worker thread: it loads and queues storage entries one by one.
     */
    @WorkerThread
    public static void migrateTrackTypes() {
        final StreamingQualityChooser trackSource = new StreamingQualityChooser();
        for (final SyncMediaEntry syncMediaEntry : MediaSynchronizer.getMediasByKey("track", "1.%")) {
            final ContentItem trackItem = TrackStore.loadItem(syncMediaEntry.id);
            if (TextUtils.isEmpty(trackItem.getSourceId())) {
                final String syncHash = syncMediaEntry.hash;
                // the id is the part of the hash before the first '|'
                final int pipeIndex = syncHash.indexOf(124);
                String idNothing;
                // With no separator the album id is set to null. A hash "abc|x" would give "abc".
                if (pipeIndex < 0) {
                    idNothing = null;
                } else {
                    idNothing = syncHash.substring(0, pipeIndex);
                }
                trackItem.setAlbumId(idNothing);
            }
            // The copy starts from the old entry but with its download status reset to UNKNOWN.
            final SyncMediaEntry newSyncMediaEntry = new SyncMediaEntry(syncMediaEntry, DownloadableMediaInfo.DownloadStatus.UNKNOWN);
            final StreamingQualityChooser qualityChooser = trackSource;
            final int coverIndex = syncMediaEntry.index;
            newSyncMediaEntry.path = qualityChooser.getCoverUrl(trackItem, coverIndex);
            // The key is built after the album id may have been set, so the new hash reflects the
            // migrated item.
            newSyncMediaEntry.hash = TrackMedia.buildKey(trackItem);
            MediaSynchronizer.queueMedia(newSyncMediaEntry, new NoOpSyncListener());
        }
    }

    public static boolean checkOfflineReady(@NonNull final Context context, final boolean displayAlert) {
        final boolean result = LicenceManager.getInstance().hasFeature(Licence.Feature.OFFLINE);
        // The alert is only shown when the feature is missing and the caller asked for it; the
        // return value is the same either way.
        if (!result && displayAlert) {
            if (LicenceManager.getInstance().useExternalOffer) {
                ExternalLinkOpener.openOffer();
            } else {
                new UpsellDialog(context).show(null, ConfigKeys.OFFLINE_FEATURE);
            }
        }
        return result;
    }
}
