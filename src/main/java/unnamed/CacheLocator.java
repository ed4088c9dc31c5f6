package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.garlemex.core.legacy.cache.download.StorageException;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Describes one on-disk cache: its root folder, how entry paths are built under it, and the
 * listeners told of removals and clears.
 */
public final class CacheLocator {

  // Synchro  ***********************************************************************************
  final Object lock = new Object();

  // Attributes  ********************************************************************************
  public final String name;
  public final int version;
  final int threadPriority;
  final int maxThreads;  // max download background threads
  File root;             // root folder
  public final CachePathStrategy pathStrategy;

  final Set<Listener> listeners;
  CacheFilter mediaFilter; // Media key filter
  CacheConfig config;

  protected CacheLocator(final Context context,
                         final File root,
                         final String cacheName,
                         final int cacheVersion,
                         final int maxThreads,
                         final CachePathStrategy pathLocator, int threadPriority) throws StorageException {
    this.name = cacheName;
    this.version = cacheVersion;
    this.pathStrategy = pathLocator;
    this.maxThreads = maxThreads;
    this.root = root;
    // Filter used by accepts() to decide which media keys this cache takes.
    mediaFilter = new OfflineTrackFilter(context);
    this.threadPriority = threadPriority;

    listeners = new HashSet<Listener>();

    // make sure this is a possible root
    checkRoot(this.root);

    // A .nomedia file keeps media scanners from indexing cached files; failure to create it is
    // only logged, never fatal.
    synchronized (lock) {
      File nomedia = new File(this.root, ".nomedia");
      if (!nomedia.exists()) {
        try {
          if (!nomedia.createNewFile()) {
            Logger2.warn();
          }
        } catch (IOException e) {
          Logger2.error();
        }
      }
    }
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  static void checkRoot(final File root) throws StorageException {
    Logger2.debug();

    // Check for null
    if (root == null) {
      throw new IllegalArgumentException("Root folder must not be null ",
              new NullPointerException());
    }

    // Storage state per path exists only from API 19; older devices skip the mount check.
    // MEDIA_UNKNOWN is let through because the path may not map to a known volume.
    if (android.os.Build.VERSION.SDK_INT >= 19) {
      String state = Environment.getStorageState(root);
      if (!Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_UNKNOWN.equals(state)) {
        throw new StorageException(root.getAbsolutePath(), state);
      }
    }

    // Check if rootFolder exists
    if (root.exists()) {
      // Check if rootFolder a directory
      if (!root.isDirectory()) {
        throw new IllegalArgumentException("RootFolder must be a directory - "
                + root.getAbsolutePath());
      }
      // Check if writeable
      if (!root.canWrite()) {
        throw new IllegalArgumentException("RootFolder must be writeable - "
                + root.getAbsolutePath());
      }
    } else {
      // Check if able to create the directory
      if (!root.mkdirs()) {
        if (!root.exists()) {
          throw new IllegalArgumentException("Unable to create root folder - "
                  + root.getAbsolutePath());
        }
        Logger2.warn();
        // Check if rootFolder (created) is a directory
        if (!root.isDirectory()) {
          throw new IllegalArgumentException(
                  "RootFolder (created) must be a directory - " + root.getAbsolutePath());
        }
        // Check if writeable (created)
        if (!root.canWrite()) {
          throw new IllegalArgumentException(
                  "RootFolder (created) must be writeable - " + root.getAbsolutePath());
        }
      }
    }
  }

  public final File getRoot() {
    synchronized (lock) {
      return root;
    }
  }

  /**
   * A stored fileName wins over the strategy's path, so entries keep the name they were saved
   * under even if the strategy changes.
   */
  public final String getFileName(CacheEntry downloadableEntry) {
    if (TextUtils.isEmpty(downloadableEntry.fileName)) {
      // Build the filePath
      return pathStrategy.buildPath(downloadableEntry);
    } else {
      // Get the locally stored filename
      return downloadableEntry.fileName;
    }
  }

  public final boolean accepts(final MediaKey downloadable) {
    return mediaFilter.accept(downloadable);
  }

  /**
   * Get the path to the cache root, ending with a separator.
   */
  public final String getRootPath() {
    synchronized (lock) {
      // Always ends with a separator, so callers can append a relative fileName directly.
      return root.getAbsolutePath() + java.io.File.separatorChar;
    }
  }

  public final String getAbsolutePath(final CacheEntry downloadableEntry) {
    return getFile(downloadableEntry).getAbsolutePath();
  }

  /**
   * Notify file removal handler.
   *
   * @param downloadable downloaded field
   */
  public final void notifyRemoved(final MediaKey downloadable) {
    for (Listener listener : listeners) {
      listener.onRemove(downloadable);
    }
  }

  /**
   * Empties the tree but leaves directories in place; a file that fails to rename is not deleted.
   */
  final void clearDirectory(File f) {
    File[] files = f.listFiles();
    if (files != null) {
      for (File c : files) {
        if (c.isDirectory())
          clearDirectory(c);
        else {
          // rename the file first, then delete it
          File newName = new File(c.getAbsolutePath() + System.currentTimeMillis());
          c.renameTo(newName);
          newName.delete();
        }
      }
    }
  }

  /**
   * Get the associated file from given downloaded field.
   *
   * @return the associated file
   */
  public final File getFile(final CacheEntry downloadableEntry) {
    synchronized (lock) {
      if (!TextUtils.isEmpty(downloadableEntry.fileName)) {
        return new File(root, downloadableEntry.fileName);
      }
      // Build the filePath
      return new File(root, pathStrategy.buildPath(downloadableEntry));
    }
  }

  /**
   * Notify listeners of a cache clearing.
   */
  public final void notifyCleared() {
    for (Listener listener : listeners) {
      listener.onClear();
    }
  }

  /**
   * Cache listener interface.
   */
  public static interface Listener {

    /**
     * Event notification for MediaKey removal.
     *
     * @param downloadable removed or deleted downloaded.
     */
    void onRemove(MediaKey downloadable);

    /**
     * Event notification for the cache clearing.
     */
    void onClear();

    /**
     * Event notification for a MediaKey downloaded into the cache.
     */
    void onDownloaded(MediaKey downloadable);
  }

  /** A cache of higher priority takes over the files that it needs from the others. */
  public int priority;

  /** Notify the listeners of a media downloaded into this cache. */
  public final void notifyDownloaded(final MediaKey downloadable) {
    for (Listener listener : listeners) {
      listener.onDownloaded(downloadable);
    }
  }
}
