/*
 * Scans every container's media in SynchroDatabase and queues a fresh download, via
 * MediaSynchronizer.queueDownload, for each media marked DOWNLOADED whose files are no longer
 * usable on disk. For each such media it asks DatabaseController for the media's cache entries,
 * and the media counts as present if at least one entry is DOWNLOADED and its file exists, is
 * readable and has exactly totalBytes bytes. Cache root paths come from
 * DownloadIndex.getCacheLocator and are remembered in directoriesByKey for the life of the
 * instance. Any exception ends the whole pass and is logged.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class MissingFileChecker implements Runnable {

    /**
     * Maps a cache key to its root path; a key is stored only when a locator was found, so keys
     * without one are looked up again on every entry.
     */
    private Map<String, String> directoriesByKey;

    public MissingFileChecker() {
        this.directoriesByKey = new HashMap(2);
    }

    @Override
    public final void run() {
        try {
            Iterator containerIterator = SynchroDatabase.getAllContainers().iterator();
            while (containerIterator.hasNext()) {
                SyncContainerEntry container = (SyncContainerEntry) containerIterator.next();
                Iterator iterator2 = SynchroDatabase.getMediaForContainer(container, null).iterator();
                while (iterator2.hasNext()) {
                    SyncMediaEntry media = (SyncMediaEntry) iterator2.next();
                    // Media in any other state are not checked and never requeued here.
                    if (media.state == DownloadableMediaInfo.DownloadStatus.DOWNLOADED) {
                        // Requeue the media when none of its downloaded files is present and complete.
                        boolean anyFileExists = false;
                        // The flag is OR-ed over all entries: with entries A (file missing) and B
                        // (file complete) it ends true and nothing is queued; with no entries at
                        // all it stays false and the media is requeued.
                        for (CacheEntry entry : DatabaseController.getEntriesForMedia(media, true)) {
                            boolean fileExists;
                            if (entry.state == CacheEntry.DownloadState.DOWNLOADED) {
                                String cacheKey = entry.cacheId;
                                String fileName = entry.fileName;
                                // The locator lookup runs at most once per cache key that
                                // resolves, however many entries share it.
                                if (!this.directoriesByKey.containsKey(cacheKey)) {
                                    CacheLocator locator = DownloadIndex.getCacheLocator(cacheKey);
                                    if (locator != null) {
                                        this.directoriesByKey.put(cacheKey, locator.getRootPath());
                                    }
                                }
                                File file = new File(this.directoriesByKey.get(cacheKey), fileName);
                                if (!file.exists()) {
                                    fileExists = false;
                                } else if (!file.canRead()) {
                                    fileExists = false;
                                } else if (file.length() == entry.totalBytes) {
                                    fileExists = true;
                                } else {
                                    fileExists = false;
                                }
                            } else {
                                // Entries not in DOWNLOADED state count as absent files.
                                fileExists = false;
                            }
                            anyFileExists |= fileExists;
                        }
                        if (!anyFileExists) {
                            MediaSynchronizer.queueDownload(media);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // The failure stops the remaining containers and media as well, not just the current
            // one.
            Logger2.logError();
        }
    }
}
