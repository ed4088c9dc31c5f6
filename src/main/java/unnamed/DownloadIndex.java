package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import com.garlemex.core.legacy.cache.download.DownloadRunnable;
import com.garlemex.core.legacy.cache.download.StorageException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The caches of downloaded medias, by name: "synchro" for the medias that the user keeps offline,
 * "smart" for those kept while streaming; and the downloads into them.
 */
public final class DownloadIndex {
    private static final Map<String, CacheLocator> caches = new HashMap<>();
    private static MessageLogger logger = new LoggerAdapter();
    private static final Map<String, DownloadExecutor> executors = new HashMap<>();
    private static final StreamingStatsReporter reporter = new StreamingStatsReporter();
    private static final List<ChangeObserver> observers = new ArrayList<>();
    private static long sequence;

    private DownloadIndex() {
    }

    /** The number of downloads of medias of the type, queued or running. */
    public static int count(String type) {
        return TaskRegistry.count(type);
    }

    /** The logger of the caches' database, set before init. */
    public static void setLogger(Context context, MessageLogger messageLogger) {
        logger = messageLogger;
    }

    /** Opens the caches' database and the caches, each in a folder of its name under root, in place of those of an earlier start, whose downloads stop. */
    public static void init(Context context, File root, CachePathStrategy pathStrategy) {
        DatabaseController.init(context, logger);
        stopDownloads();
        synchronized (caches) {
            // The medias kept offline take their files over from the streaming cache.
            String[] names = { "smart", "synchro" };
            for (int priority = 0; priority < names.length; priority++) {
                String name = names[priority];
                try {
                    CacheLocator cache = new CacheLocator(context, new File(root, name), name, 1, 1, pathStrategy, Thread.MIN_PRIORITY);
                    cache.priority = priority;
                    caches.put(name, cache);
                    executors.put(name, new DownloadExecutor(cache, reporter));
                } catch (StorageException e) {
                    // The storage is not there: this cache stays closed.
                    logger.logException(e);
                }
            }
        }
    }

    /** The cache of the name, or null before init. */
    public static CacheLocator getCacheLocator(String name) {
        synchronized (caches) {
            return caches.get(name);
        }
    }

    /** The ids of the medias whose downloads are queued or running. */
    public static Set<String> getMediaIds() {
        return TaskRegistry.mediaIds();
    }

    /** How the qualities of a media rank: a higher code is a better quality. */
    public static Comparator<Integer> comparatorFor(String mediaId) {
        return new Comparator<Integer>() {
            @Override
            public int compare(Integer quality, Integer other) {
                return quality.compareTo(other);
            }
        };
    }

    /** Moves the file of an entry from its cache to another, where the new entry names it. */
    public static void transferEntry(CacheEntry from, CacheEntry to, CacheLocator source, CacheLocator destination) throws IOException {
        File file = source.getFile(from);
        File target = destination.getFile(to);
        target.getParentFile().mkdirs();
        if (!file.renameTo(target)) {
            InputStream in = new FileInputStream(file);
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                Closeables.closeQuietly(in, out);
            }
            file.delete();
        }
        DatabaseController.deleteEntries(Collections.singletonList(from));
        source.notifyRemoved(from);
    }

    /** A stream of the media's file in the first cache that holds it, or null when none does. */
    public static InputStream getStream(MediaKey media) {
        synchronized (caches) {
            if (caches.isEmpty()) {
                return null;
            }
        }
        for (CacheEntry entry : DatabaseController.getEntriesForMedia(media, true)) {
            CacheLocator cache = getCacheLocator(entry.cacheId);
            if (cache != null && cache.getFile(entry).exists()) {
                try {
                    return new FileInputStream(cache.getFile(entry));
                } catch (IOException e) {
                    logger.logException(e);
                }
            }
        }
        return null;
    }

    /** Cleans the cache of the name down to its configured size, once a download has filled it. */
    public static void releaseCache(String name) {
        CacheLocator cache = getCacheLocator(name);
        if (cache != null) {
            new CacheCleaner(cache).run();
        }
    }

    /** Deletes the media's files and entries from the cache of the name, and tells its listeners when asked. */
    public static void removeFromCache(MediaKey mediaKey, String name, boolean notify) {
        CacheLocator cache = getCacheLocator(name);
        List<CacheEntry> removed = new ArrayList<>();
        for (CacheEntry entry : DatabaseController.getEntriesForMedia(mediaKey, true)) {
            if (name.equals(entry.cacheId)) {
                if (cache != null) {
                    cache.getFile(entry).delete();
                }
                removed.add(entry);
            }
        }
        DatabaseController.deleteEntries(removed);
        if (notify && cache != null) {
            cache.notifyRemoved(mediaKey);
        }
    }

    /** Told of each media that leaves the index. */
    public static void addObserver(ChangeObserver observer) {
        synchronized (observers) {
            observers.add(observer);
        }
    }

    /** Downloads run once the synchro cache is open, for a user. */
    public static boolean isEnabled(String userId) {
        return userId != null && getCacheLocator("synchro") != null;
    }

    /**
     * Queues the medias' downloads into the synchro cache, told to the listener; urgent ones go
     * first, chunked ones are fetched by ranges. Returns the number of downloads newly queued.
     */
    public static int enqueue(CacheListener listener, List<? extends MediaKey> medias, boolean urgent, boolean chunked, String userId) {
        return enqueue("synchro", listener, medias, urgent, chunked, userId);
    }

    private static int enqueue(String name, CacheListener listener, List<? extends MediaKey> medias, boolean urgent, boolean chunked, String userId) {
        CacheLocator cache = getCacheLocator(name);
        DownloadExecutor executor;
        synchronized (caches) {
            executor = executors.get(name);
        }
        if (cache == null || executor == null) {
            return 0;
        }
        int queued = 0;
        for (MediaKey media : medias) {
            if (!accepts(name, media)) {
                continue;
            }
            CacheEntry entry = new CacheEntry();
            entry.setMediaKey(media);
            entry.userId = userId;
            entry.cacheId = cache.name;
            entry.state = CacheEntry.DownloadState.PENDING_DOWNLOAD;
            entry.priority = urgent ? CacheEntry.Levels.LOW : CacheEntry.Levels.MEDIUM;
            synchronized (caches) {
                entry.sequence = sequence++;
            }
            entry.addListener(listener);
            DownloadRunnable runnable = new DownloadRunnable(executor.entryStore, executor.taskTracker, executor.connectionFactory, entry, cache,
                    ownQuality, new DownloadRunnable.DownloadProgress(), new ContentLengthFetcher(executor.connectionFactory), reporter, false, chunked, 3);
            DownloadExecutor.DownloadTask<Object> task = new DownloadExecutor.DownloadTask<>(runnable, null);
            if (TaskRegistry.register(task)) {
                executor.execute(task);
                queued++;
            }
        }
        return queued;
    }

    /**
     * Downloads the media that the player plays into the streaming cache, by ranges of its known
     * length so that it plays while it downloads, told to the session, and keeps it among the
     * recent medias of the queue.
     */
    public static void addToCache(final CacheSession session, MediaKey media, CacheMediaQueue queue) {
        if (getCacheLocator("smart") == null) {
            session.onDownloadInterrupted2(media, new StorageException("smart", "closed"));
            return;
        }
        enqueue("smart", new CacheListener() {
            @Override
            public void onStart(MediaKey key) {
                session.onDownloadStart2(key);
            }

            @Override
            public void onProgress(MediaKey key, double progress, long count, String localPath) {
                session.onDownloadProgress(key, progress, count, localPath);
            }

            @Override
            public void onError(MediaKey key, Exception exception) {
                session.onDownloadInterrupted2(key, exception);
            }

            @Override
            public void onDownloaded(MediaKey key, long size, String localPath) {
                session.onDownloadComplete2(key, size, localPath);
            }

            @Override
            public void onRemove(@NonNull MediaKey key) {
                session.onDownloadCanceled2(key);
            }

            @Override
            public void onComplete(MediaKey key) {
                // The session was told with the file, by onDownloaded.
            }

            /** The only state told is a download rate too low to play on, in bytes a second. */
            @Override
            public void onState(MediaKey key, int rate) {
                session.onDownloadSpeedTooLow2(key, rate);
            }
        }, Collections.singletonList(media), true, true, media.getUserId());
        queue.addRecent(media, true);
    }

    /** Stops the download of a media that the player no longer plays; what it downloaded stays cached. */
    public static void removeMedia(MediaKey media) {
        cancel(media);
    }

    /** Stops the media's downloads, queued or running, and tells their listeners. */
    public static void cancel(MediaKey media) {
        for (DownloadExecutor.DownloadTask task : TaskRegistry.find(media)) {
            task.cancel(true);
            TaskRegistry.onFinished(task);
            task.runnable.entry.notifyRemove();
        }
    }

    public static void cancelAll(List<? extends MediaKey> medias) {
        for (MediaKey media : medias) {
            cancel(media);
        }
    }

    /** Drops what the synchro cache holds of the media, so that its download starts over. */
    public static void prepare(MediaKey media) {
        removeFromCache(media, "synchro", false);
    }

    /** Drops the medias from the synchro cache, and tells the observers. */
    public static void release(List<? extends MediaKey> medias) {
        for (MediaKey media : medias) {
            removeFromCache(media, "synchro", true);
            synchronized (observers) {
                for (ChangeObserver observer : observers) {
                    observer.onChange(media);
                }
            }
        }
    }

    /** Stops every download, queued or running. */
    private static void stopDownloads() {
        for (DownloadExecutor.DownloadTask task : TaskRegistry.clear()) {
            task.cancel(true);
        }
    }

    /** Stops every download and empties every cache. */
    public static void clear() {
        stopDownloads();
        List<CacheLocator> all;
        synchronized (caches) {
            for (DownloadExecutor executor : executors.values()) {
                executor.purge();
            }
            all = new ArrayList<>(caches.values());
        }
        for (CacheLocator cache : all) {
            DatabaseController.deleteCacheEntries(cache.name);
            cache.clearDirectory(cache.getRoot());
            cache.notifyCleared();
        }
    }

    /** Downloads each media in its own quality, from its own URL; the audio goes before the rest. */
    private static final EntryInfo ownQuality = new EntryInfo() {
        @Override
        public int getPriority(MediaKey media) {
            return "track".equals(media.getType()) ? CacheEntry.Levels.LOW : CacheEntry.Levels.MEDIUM;
        }

        @Override
        public String getFileName(MediaKey media) {
            return getCacheLocator("synchro").pathStrategy.buildPath(media);
        }

        @Override
        public int getQuality(MediaKey media) {
            return media.getQuality();
        }

        @Override
        public String getUrl(MediaKey media) {
            return media.getUrl();
        }
    };

    /** Moves the files of every open cache to the paths that its path strategy gives them now. */
    public static void migrate() {
        List<CacheLocator> all;
        synchronized (caches) {
            all = new ArrayList<>(caches.values());
        }
        for (CacheLocator cache : all) {
            DatabaseController.moveEntries(cache);
        }
    }

    private static final Map<String, String[]> acceptedTypes = new HashMap<>();

    /**
     * Whether the cache of the name takes the media: one of its types. Its filter is asked by the
     * download, once it has looked for the media in the caches (a kept copy plays offline).
     */
    static boolean accepts(String name, MediaKey media) {
        String[] types;
        synchronized (acceptedTypes) {
            types = acceptedTypes.get(name);
        }
        return types == null || java.util.Arrays.asList(types).contains(media.getType());
    }

    /** The medias that the streaming cache takes. */
    public static void setCacheFilter(CacheFilter filter) {
        setFilter("smart", filter);
    }

    /** The medias that are downloaded to be kept offline. */
    public static void setDownloadFilter(CacheFilter filter) {
        setFilter("synchro", filter);
    }

    private static void setFilter(String name, CacheFilter filter) {
        CacheLocator cache = getCacheLocator(name);
        if (cache != null) {
            cache.mediaFilter = filter;
        }
    }

    public static void setCacheTypes(String[] types) {
        synchronized (acceptedTypes) {
            acceptedTypes.put("smart", types);
        }
    }

    public static void setDownloadTypes(String[] types) {
        synchronized (acceptedTypes) {
            acceptedTypes.put("synchro", types);
        }
    }

    /** Tells the listener of each media that a download completes, in any open cache. */
    public static void addCacheListener(final MediaCache.CacheListener listener) {
        CacheLocator.Listener downloads = new CacheLocator.Listener() {
            @Override
            public void onRemove(MediaKey downloadable) {
                // The cache listener is told of completed downloads alone.
            }

            @Override
            public void onClear() {
                // The cache listener is told of completed downloads alone.
            }

            @Override
            public void onDownloaded(MediaKey downloadable) {
                listener.onMediaCached(downloadable);
            }
        };
        synchronized (caches) {
            for (CacheLocator cache : caches.values()) {
                cache.listeners.add(downloads);
            }
        }
    }

    /** Sends the reports of the downloads of the listener's types to it. */
    public static void addReportListener(ReportListener listener) {
        reporter.listener = listener;
        StreamingStatsReporter.allowedTypes.addAll(java.util.Arrays.asList(listener.getAllowedTypes()));
        reporter.enabled = true;
    }

    /** Gives the cached medias of the old type the new type and quality. */
    public static void reindex(String oldType, String newType, int quality) {
        DatabaseController.migrateType(oldType, newType, quality);
    }

    /** Forgets the cached medias of the type. */
    public static void remove(String type) {
        DatabaseController.deleteEntriesByType(type);
    }
}
