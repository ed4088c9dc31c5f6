package unnamed;

import android.content.Context;

import java.io.File;

/**
 * This class is responsible for initializing the caches
 */
public final class CacheInitializer {
	/**
	 * Initialize the caches
	 *
	 * @param context
	 *          Current context
	 */
	public static void initCaches(final Context context) {
		// Initialize caches
		DownloadIndex.setLogger(context, new LoggerAdapter());
		// The cache root is the "data" folder under the storage root path, with a trailing
		// separator.
		final File fileStore = new File(StorageUtils.getRootPath() + File.separator + "data" + File.separator);
		// The logger is set before init so logging during initialization goes to it.
		DownloadIndex.init(context, fileStore, new Md5CachePathResolver());
	}
}
