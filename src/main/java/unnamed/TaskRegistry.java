package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the downloads share: the size of their range requests, their user agent, and the tracker
 * that each download reports to.
 */
public final class TaskRegistry {
    /** Bytes asked for by one range request. */
    public static final long CHUNK_SIZE = 1000000L;
    /** The platform's HTTP user agent. */
    public static final String USER_AGENT = System.getProperty("http.agent", "Dalvik");

    /** The downloads queued or running, by the key of their entry. */
    private static final Map<String, DownloadExecutor.DownloadTask> tasks = new HashMap<>();

    private TaskRegistry() {
    }

    /** Adds the task unless one is there for its entry already; true when added. */
    static boolean register(DownloadExecutor.DownloadTask task) {
        synchronized (tasks) {
            String key = task.runnable.entry.getKey();
            if (tasks.containsKey(key)) {
                return false;
            }
            tasks.put(key, task);
            return true;
        }
    }

    /** The tasks queued or running for the media, in any cache. */
    static List<DownloadExecutor.DownloadTask> find(MediaKey media) {
        List<DownloadExecutor.DownloadTask> found = new ArrayList<>();
        synchronized (tasks) {
            for (DownloadExecutor.DownloadTask task : tasks.values()) {
                CacheEntry entry = task.runnable.entry;
                if (entry.mediaId.equals(media.getId()) && entry.mediaType.equals(media.getType())) {
                    found.add(task);
                }
            }
        }
        return found;
    }

    /** The number of tasks queued or running for medias of the type. */
    static int count(String type) {
        int count = 0;
        synchronized (tasks) {
            for (DownloadExecutor.DownloadTask task : tasks.values()) {
                if (type.equals(task.runnable.entry.mediaType)) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The ids of the medias of the tasks. */
    static Set<String> mediaIds() {
        Set<String> ids = new HashSet<>();
        synchronized (tasks) {
            for (DownloadExecutor.DownloadTask task : tasks.values()) {
                ids.add(task.runnable.entry.mediaId);
            }
        }
        return ids;
    }

    /** Forgets every task, and hands them back. */
    static List<DownloadExecutor.DownloadTask> clear() {
        synchronized (tasks) {
            List<DownloadExecutor.DownloadTask> all = new ArrayList<>(tasks.values());
            tasks.clear();
            return all;
        }
    }

    public static void onFinished(DownloadExecutor.DownloadTask task) {
        synchronized (tasks) {
            tasks.values().remove(task);
        }
    }

    /** Follows the downloads of an executor while they run. */
    public interface TaskTracker {
        /** The bytes read between two progress reports of a download. */
        long getThreshold();

        void start();

        void stop();
    }

    /** Spaces the progress reports of the downloads by more bytes while more of them run. */
    public static final class TaskTrackerImpl implements TaskTracker {
        private int running;

        @Override
        public final synchronized long getThreshold() {
            return CHUNK_SIZE / 10 * Math.max(1, running);
        }

        @Override
        public final synchronized void start() {
            running++;
        }

        @Override
        public final synchronized void stop() {
            running--;
        }
    }
}
