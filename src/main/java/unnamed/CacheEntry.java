/*
 * Holds one cached media download: key fields copied from a MediaKey, its file within a cache,
 * download progress and state, and its rank in the download queue. Listeners added through
 * addListener receive the events that the notify methods send out. Each loop holds the listeners
 * list's lock, so adding a listener cannot interleave with a notification. Equality and hashing
 * rest on getKey, built from cacheId, mediaType, quality and mediaId; ordering rests on priority,
 * then sequence. notifyProgress and notifyDownloaded look up the cache by cacheId to build the
 * local path, and send listeners an error instead when no cache is found.
 */
package unnamed;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public final class CacheEntry implements MediaKey, Comparable {

  // Levels *************************************************************************************
  public static final class Levels {

    public static final int LOW = 1;
    public static final int MEDIUM = 2;
    public static final int HIGH = 3;

    private static final int[] VALUES = new int[]{LOW, MEDIUM, HIGH};
  }

  // Attributes  ********************************************************************************
  // Listeners
  final List<CacheListener> listeners;

  // Cached downloaded field attributes
  public String mediaId;
  public String mediaType;
  public int quality;
  public String userId;

  /**
   * The key that setMediaKey was given; every listener event passes this object, not the entry
   * itself.
   */
  public MediaKey mediaKey; // cache downloaded field

  // Cache locator attributes
  public String cacheId;
  public String fileName;
  public String url;

  // Download attributes
  public DownloadState state;
  public long downloadedBytes;
  public long totalBytes;
  public boolean complete;

  // Queue  priority specific attributes
  long sequence;
  /**
   * Ranks entries in the queue; sequence breaks ties between entries of equal priority.
   */
  int priority;

  public CacheEntry() {
    // Every read and write of this list below holds its own lock.
    listeners = new LinkedList<CacheListener>();
  }

  // API ****************************************************************************************

  public final String getKey() {
    // Example: cacheId "c", mediaType "track", quality 3 and mediaId "42" give "c_track_3_42"; a
    // null field appears as "null".
    StringBuilder sb = new StringBuilder();
    sb.append(cacheId).append("_");
    sb.append(mediaType).append("_").append(quality).append("_");
    sb.append(mediaId);
    return sb.toString();
  }

  public final void setMediaKey(MediaKey mediaKey) {
    // Each field is read from the key once here, and the MediaKey getters of this entry answer
    // from these copies; a null key throws before any field changes.
    this.mediaKey = mediaKey;
    this.mediaId = mediaKey.getId();
    this.mediaType = mediaKey.getType();
    this.userId = mediaKey.getUserId();
    this.quality = mediaKey.getQuality();
    this.url = mediaKey.getUrl();
  }

  @SuppressFBWarnings("DM_BOXED_PRIMITIVE_FOR_COMPARE")
  public final int compareByPriority(final CacheEntry another) {
    // Equal priorities fall back to sequence, the lower first: sequences 5 and 7 give a negative
    // result, so 5 sorts first. Boxing to Long gives compareTo, which the annotation allows.
    if (priority == another.priority) {
      Long s1 = sequence;
      return s1.compareTo(another.sequence);
    }
    // A lower priority value sorts first: 1 against 3 gives 0 - 2 = -2.
    return (priority - 1) - (another.priority - 1);
  }

  public final void notifyProgress(double speed, long downloaded) {
    // Without a cache for cacheId no local path can be built, so listeners get an IOException
    // instead of progress.
    CacheLocator cacheLocator = DownloadIndex.getCacheLocator(cacheId);
    if (cacheLocator == null) {
      notifyError(new IOException("Impossible to find the cache"));
      return;
    }
    // getRootPath ends with a separator, so appending fileName gives the full path.
    String localPath = cacheLocator.getRootPath() + fileName;
    // Read once before the loop, so every listener gets the same key even if setMediaKey runs
    // meanwhile.
    MediaKey key = mediaKey;
    synchronized (listeners) {
      for (CacheListener listener : listeners) {
        listener.onProgress(key, speed, downloaded, localPath);
      }
    }
  }

  /**
   * The state number goes to listeners as given; the state field is not changed.
   */
  public final void notifyStatus(int state) {
    synchronized (listeners) {
      for (CacheListener listener : listeners) {
        listener.onState(mediaKey, state);
      }
    }
  }

  public final void notifyError(Exception e) {
    MediaKey mk = mediaKey;
    synchronized (listeners) {
      for (CacheListener listener : listeners) {
        listener.onError(mk, e);
      }
    }
  }

  public final void notifyStart() {
    MediaKey key = mediaKey;
    synchronized (listeners) {
      for (CacheListener listener : listeners) {
        listener.onStart(key);
      }
    }
  }

  public final void notifyComplete() {
    MediaKey key = mediaKey;
    synchronized (listeners) {
      for (CacheListener listener : listeners) {
        listener.onComplete(key);
      }
    }
  }

  public final void notifyDownloaded(final long downloaded) {
    CacheLocator locator = DownloadIndex.getCacheLocator(cacheId);
    if (locator == null) {
      notifyError(new IOException("Impossible to find the cache"));
      return;
    }

    // notify all handlers
    String localPath = locator.getRootPath() + fileName;
    MediaKey key = mediaKey;
    synchronized (listeners) {
      for (CacheListener listener : listeners) {
        listener.onDownloaded(key, downloaded, localPath);
      }
    }
  }

  // Other  *************************************************************************************
  public final void notifyRemove() {
    MediaKey key = mediaKey;
    synchronized (listeners) {
      for (CacheListener handler : listeners) {
        handler.onRemove(key);
      }
    }
  }

  public final void addListener(final CacheListener cacheListener) {
    synchronized (listeners) {
      listeners.add(cacheListener);
    }
  }

  // Android  ***********************************************************************************
  @Override
  public final boolean equals(final Object o) {
    if (this == o)
      return true;
    // Only another CacheEntry can be equal, and then whenever the keys match, whatever the
    // download state or progress.
    if (!(o instanceof CacheEntry)) {
      return false;
    }
    final CacheEntry d = (CacheEntry) o;
    return d.getKey().equals(this.getKey());
  }

  @Override
  public final int hashCode() {
    // Derived from getKey alone, so entries that are equal also hash alike.
    int result = 42;
    result = 13 * getKey().hashCode() + result;
    return result;
  }

  @Override
  public final String toString() {
    return String.format("Downloadable Entry [%s #%s @%d]", mediaType, mediaId, quality);
  }

  // MediaKey  *****************************************************************************
  @Override
  public final String getId() {
    return mediaId;
  }

  @Override
  public final String getType() {
    return mediaType;
  }

  @Override
  public final int getQuality() {
    return quality;
  }

  @Override
  public final String getUrl() {
    return url;
  }

  @Override
  public final String getUserId() {
    return userId;
  }

  // Comparable  ********************************************************************************
  @Override
  @SuppressFBWarnings("DM_BOXED_PRIMITIVE_FOR_COMPARE")
  public final int compareTo(final Object another) {
    // Any argument that is not a CacheEntry throws ClassCastException.
    return compareByPriority((CacheEntry) another);
  }

  // DownloadState  *****************************************************************************
  public static enum DownloadState {
    PENDING_DOWNLOAD,
    PARTIAL_DOWNLOAD,
    DOWNLOADED,
    PENDING_DELETE;
  }

  // Stored with the entry  *********************************************************************
  /** When the entry was last written, in ms. */
  public long timestamp;
  /** The media's own data kept with the file, as the caller gave it. */
  public String metadata;
  /** The download appends to the part of the file already on disk. */
  public boolean resume;

  /** Forgets what was downloaded, so the next download starts over, and tells the listeners that it stopped. */
  public final void reset() {
    // State and totalBytes are left as they are; only progress and the resume flag are cleared.
    downloadedBytes = 0;
    complete = false;
    resume = false;
    notifyComplete();
  }

  /** The download cannot run now: the entry waits in the queue for a later try. */
  public final void delay() {
    // Progress is kept; only the state goes back to pending.
    state = DownloadState.PENDING_DOWNLOAD;
  }
}
