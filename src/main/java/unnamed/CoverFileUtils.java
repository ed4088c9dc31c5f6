/*
 * Locates locally stored cover images in a "covers" folder under the app's internal files
 * directory. coverDirSupplier defers the call to getCoversDirectory until a lookup needs it, and
 * that call creates the folder if it is absent. findCoverFile treats the cover id as a subfolder
 * name and returns an entry listed inside it. When the folder cannot be found or created, the
 * failure is logged and reported as null instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class CoverFileUtils {

  private static HashMap<String, String> coverDirCache = new HashMap<>();

  private static final String TAG = CoverFileUtils.class.getSimpleName();

  /**
   * Each get() on the returned supplier calls getCoversDirectory again, so the directory is
   * resolved and checked on every lookup rather than once.
   */
  public static FileSupplier<File> coverDirSupplier(final Context context) {
    return new FileSupplier<File>() {
      @Override @Nullable public File get() {
        return getCoversDirectory(context);
      }
    };
  }

  @Nullable public static File findCoverFile(@NonNull FileSupplier<File> coverDirectory,
      @NonNull String coverId) {
    File contentFile = new File(coverDirectory.get(), coverId);
    boolean contentFileExists = contentFile.exists();
    // A cover folder that exists but is empty counts as no cover. java.io.File does not define the
    // order of listFiles, so with several entries the file system decides which one is returned.
    if (contentFileExists && contentFile.listFiles().length > 0) {
      return contentFile.listFiles()[0];
    }
    return null;
  }

  /**
   * Returns the 'covers' directory, or null if it is not available
   *
   * @param context Context from which the files directory will be grabbed
   */
  @Nullable public static File getCoversDirectory(Context context) {
    File coversDir = null;
    File sdDir = context.getFilesDir();
    try {
      if (sdDir.isDirectory()) {
        coversDir = new File(sdDir, "covers");

        // mkdir creates only the last path element, which is enough here because sdDir was just
        // confirmed to be a directory.
        if (!coversDir.exists()) {
          if (!coversDir.mkdir()) {
            throw new IOException(
                "Cannot create source Directory : " + sdDir.getName());
          }
        }
      } else {
        throw new IOException(
            "Source Directory : " + sdDir.getName() + " is not a directory.");
      }
    } catch (IOException e) {
      // Returning null lets callers handle this failure the same way as a missing cover directory.
      coversDir = null;
      Logger2.logError();
    }

    return coversDir;
  }
}
