package unnamed;

import android.support.annotation.NonNull;

/**
 * Callbacks for one media key's download lifecycle, invoked by CacheEntry under its listener lock.
 */
public interface CacheListener {

  /**
   * Track start
   *
   * @param field downloaded field
   */
  void onStart(MediaKey field);

  /**
   * Track progress at given speed and progress.
   *
   * @param field downloaded field
   * @param speed bitrate
   * @param progress download progress
   */
  void onProgress(MediaKey field, double speed, long progress, String localUri);

  /**
   * Track error state
   *
   * @param field downloaded field
   */
  void onError(MediaKey field, Exception exception);

  /**
   * Track downloaded file
   *
   * @param field downloaded field
   * @param fileSize file size
   */
  void onDownloaded(MediaKey field, long fileSize, String localPath);

  /**
   * Event notification for MediaKey removal.
   *
   * @param field removed or deleted downloaded.
   */
  void onRemove(@NonNull MediaKey field);

  /**
   * Notify download completion.
   *
   * @param field downloaded field
   */
  void onComplete(MediaKey field);

  /**
   * Downloaded Field state notification.
   *
   * @param downloadable downloaded field
   * @param state state
   */
  void onState(MediaKey downloadable, int state);
}
