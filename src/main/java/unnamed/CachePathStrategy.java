package unnamed;

/**
 * Maps a media key to a path relative to the cache root.
 */
public interface CachePathStrategy {

  /**
   * Get the location of a given {@code downloadable} field in the cache directory.
   *
   * @param downloadedField
   *            the downloaded field
   *
   * @return the relative path to cache root
   */
  String buildPath(MediaKey downloadedField);
}
