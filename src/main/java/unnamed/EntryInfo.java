package unnamed;

import android.support.annotation.NonNull;

/**
 * Gives queue priority and stored file name for a media key.
 */
public interface EntryInfo {

  /**
   * Get the priority of a downloaded for the download priority queue.
   *
   * @param downloadable downloadable to get priority
   *
   * @return the priority of the field
   */
  int getPriority(@NonNull MediaKey downloadable);

  /**
   * Get the path to the downloaded field.
   *
   * @return
   *            the file path
   */
  String getFileName(@NonNull MediaKey downloadable);

  /** The best quality to download the media in, or -1 to keep its own. */
  int getQuality(@NonNull MediaKey downloadable);

  /** The URL of the media in its quality. */
  String getUrl(@NonNull MediaKey downloadable);
}
