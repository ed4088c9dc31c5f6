package unnamed;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Evicts cache files until the on-disk size is under the configured maximum, then removes empty
 * folders and notifies listeners.
 */
final class CacheCleaner implements Runnable {

  public CacheCleaner(@NonNull CacheLocator cacheLocator) {
    this.cacheLocator = cacheLocator;
    cacheName = this.cacheLocator.name;
    // Read once here; if the locator has no config yet, run() returns without cleaning.
    config = cacheLocator.config;
  }

  // Attributes  ********************************************************************************
  @NonNull
  private final CacheLocator cacheLocator;
  private final CacheConfig config;
  private final String cacheName;

  // Utils  *************************************************************************************

  /**
   * Computes the size of the given file or directory.
   *
   * @param dir     File on which the size is computed
   * @param maxdepth Max recursion depth.
   * @return the size in bytes, -1 if error occurs
   */
  private static long getSize(final File dir, final int maxdepth) {
    long result = 0;

    try {
      if (dir.exists()) {
        if (dir.isDirectory()) {
          File[] list;
          try {
            list = dir.listFiles();
          } catch (OutOfMemoryError e) {
            // A huge listing can exhaust memory; -1 tells the caller the size is unknown rather
            // than small.
            return -1;
          }
          if (list != null) {
            for (File f : list) {
              if (f != null) {
                try {
                  final File af;
                  if (f.getParent() == null)
                    af = f;
                  else
                    af = new File(f.getParentFile().getCanonicalFile(), f.getName());

                  // A path whose canonical form differs from its absolute form, after resolving
                  // the parent, is a symbolic link; it is skipped so linked data is not counted or
                  // followed.
                  if (!af.getCanonicalFile().equals(af.getAbsoluteFile()))
                    // ignore symbolic links
                    continue;

                  if (f.isDirectory()) {
                    if (maxdepth > 0) {
                      final long size = getSize(f, maxdepth - 1);
                      if (size == -1)
                        return -1;
                      result += size;
                    }
                  } else {
                    result += f.length();
                  }
                } catch (final Exception e) {
                  // ignore
                }
              }
            }
          }
        } else {
          result = dir.length();
        }
      }
    } catch (final OutOfMemoryError e) {
      return -1;
    }
    return result;
  }

  /**
   * Remove entries from cache if necessary
   *
   * @param size size to remove
   */
  private void removeEntries(final long size, final List<String> entryIds) {
    // Clean entry map
    final Map<String, CacheEntry> entryMap = DatabaseController.getEntryMap(cacheName);
    // Step 1 : entries to delete from the database, blindly
    final List<CacheEntry> dbExpired = new LinkedList<CacheEntry>();

    // Step 2 : prune files from the list of expired entries, count the freed bytes
    long freed = 0;
    final File rootPath = cacheLocator.getRoot();

    // list of recycled files
    final List<EntryFile> toPurge = new ArrayList<>();

    for (final String entryId : entryIds) {
      // stop immediately when we have enough space
      if (freed > size) {
        break;
      }
      // get candidate
      final CacheEntry entry = entryMap.get(entryId);

      if (entry == null) {
        // A null is added here; deleteEntries receives it with the rest.
        dbExpired.add(entry);
        continue;
      }

      // no file attached to the entry
      if (entry.fileName == null) {
        dbExpired.add(entry);
        continue;
      }

      final File realFile = new File(rootPath, entry.fileName);
      if(!realFile.exists()) {
        // false positive, it happens
        dbExpired.add(entry);
        continue;
      }

      // check if how many process are using this file
      if (FileUtils.isFileInUse(realFile.getAbsolutePath())) {
        continue;
      }

      // mark the file for deletion
      freed += realFile.length();
      toPurge.add(new EntryFile(entry, realFile));
      dbExpired.add(entry);
    }
    // step 3, delete entries from the database, blindly
    Logger2.info();
    // Database rows go first; rows whose file then fails to delete are saved back in step 5, so a
    // row stays only while its file remains.
    DatabaseController.deleteEntries(dbExpired);

    // Step 4 : delete files
    final List<CacheEntry> notDeleted = new ArrayList<>();
    for (EntryFile ef : toPurge) {
      if (ef.file.delete()) {
        Logger2.warn();
      } else {
        notDeleted.add(ef.entry);
        Logger2.warn();
      }
    }
    // step 5, save the undeleted CacheEntry in the database
    if (notDeleted.size() > 0) {
      Logger2.info();
      DatabaseController.saveEntries(notDeleted);
    }
  }

  /**
   * Removes empty folders bottom-up, recursing at most to level 7 below the starting dir. The
   * starting dir itself is removed too if it ends up empty.
   */
  private void deleteEmptyDirs(final File dir, int level) {
    if (dir.exists()) {
      final File[] lv1 = dir.listFiles();
      if (lv1 != null && level <= 6) {
        for (final File lv1File : lv1) {
          if (lv1File.isDirectory()) {
            deleteEmptyDirs(lv1File, level + 1);
          }
        }
      }
      // Listed again after the recursion, since child folders may have just been deleted.
      final File[] lv2 = dir.listFiles();
      if (lv2 != null) {
        if (lv2.length == 0) {
          dir.delete();
        }
      }
    }
  }

  // Runnable *************************************************************************************

  @Override
  public final void run() {
    if (config == null) {
      Logger2.warn();
      return;
    }

    Logger2.verbose();
    final long maxSize = config.getMaxSize();
    Logger2.debug();

    // Get the size on disk
    long size = getSize(cacheLocator.getRoot(), 5);
    Logger2.debug();

    // If the size is known and smaller than allowed
    if (size != -1 && size < maxSize) {
      Logger2.debug();
      return;
    }

    DatabaseController.getDownloadedMediaIds(config.getUserId(), cacheName);

    // First clean all entries without logs
    final List<String> entryIdsToDelete = DatabaseController.getOrphanedEntryIds(cacheName);
    Logger2.debug();
    // Long.MAX_VALUE never lets the freed count exceed it, so every orphaned id is processed.
    removeEntries(Long.MAX_VALUE, entryIdsToDelete);

    // Get the size on disk again
    size = getSize(cacheLocator.getRoot(), 5);
    Logger2.debug();

    // if we can't estimate the cache size, we assume we should clean
    if (size == -1) {
      // An unknown size is treated as 50% over the limit, so eviction aims to free half of
      // maxSize.
      size = (long) (1.5 * maxSize);
      Logger2.warn();
    }
    Logger2.info();

    // If now the size is small than allowed, we are done
    if (size > maxSize) {
      Logger2.warn();;
      // Otherwise, we have to remove some files

      // Get the ids of entry to delete
      List<String> entriesToPurge;
      // Any unrecognised policy falls back to the decayed-weight order.
      switch (config.getEvictionPolicy()) {
        case CacheConfig.EvictionPolicy.TIMESTAMP:
          entriesToPurge = DatabaseController.getEntryIdsByTimestamp(cacheName);
          break;
        case CacheConfig.EvictionPolicy.FREQUENCY:
          entriesToPurge = DatabaseController.getEntryIdsByFrequency(cacheName);
          break;
        case CacheConfig.EvictionPolicy.WEIGHTED:
        default:
          entriesToPurge = DatabaseController.getEntryIdsByDecayedWeight(cacheName);
      }
      Logger2.info();

      // Now try to remove files until done
      removeEntries(size - maxSize, entriesToPurge);
    }

    // now look for some cleaning
    deleteEmptyDirs(cacheLocator.getRoot(), 0);

    size = getSize(cacheLocator.getRoot(), 5);
    Logger2.info();

    // Notify caches that a clear has been done
    cacheLocator.notifyCleared();
  }

  // Ex-Runnable **********************************************************************************

  final class EntryFile {
    CacheEntry entry;
    File file;
    public EntryFile(CacheEntry entry, File file) {
      this.entry = entry;
      this.file = file;
    }
  }

}
