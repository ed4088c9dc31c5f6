/*
 * Finds, replaces and deletes cover images kept under a covers folder in the app's files
 * directory. Each cover id has its own subfolder, and the first file listed in that subfolder is
 * taken as the cover. Callers pass a FileSupplier, which createCoversDirProvider builds over a
 * Context, so the folder is resolved again on each get. A static string map lets callers cache
 * values for the lifetime of the process.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Helpers for the cover files stored in the application files directory.
 */
public class CoverFileUtils2 {

    private static final String className = CoverFileUtils2.class
            .getSimpleName();

    /**
     * Static, so every caller shares these entries; entries stay until removeCachedValue drops
     * them.
     */
    private static HashMap<String, String> valueCache = new HashMap<>();


    /**
     * Calls getCoversDirectory on every get, so a failure to create the folder shows up as null at
     * that moment and not when the supplier is built.
     */
    public static FileSupplier<File> createCoversDirProvider(Context context) {
        return () -> getCoversDirectory(context);
    }

    @Nullable
    public static File getCoverFile(@NonNull final FileSupplier<File> coverDirProvider, @NonNull final String coverId) {
        File coverDir = new File(coverDirProvider.get(), coverId);
        return getFirstFile(coverDir);
    }

    @Nullable
    public static File getFirstFile(@Nullable final File dir) {
        // Returns null for a null, missing or empty folder; listFiles gives no fixed order, so
        // "first" is whichever entry it lists first.
        return FileChecks.isExistingDirectory(dir) && dir.listFiles().length > 0
               ? dir.listFiles()[0]
               : null;
    }

    @NonNull
    public static File moveCover(@Nullable final File targetDir, @NonNull final File sourceFile) throws IOException {
        final File existingFirstCover = getFirstFile(targetDir);
        File newCoverFile;
        final String oldFileName = sourceFile.getName();
        final String ext = oldFileName.substring(oldFileName.lastIndexOf('.'));
        final String baseName = oldFileName.substring(0, oldFileName.lastIndexOf('.'));
        if (existingFirstCover == null) {
            newCoverFile = new File(targetDir, baseName + "-1" + ext);
        } else {
            existingFirstCover.delete();
            String existingHash = existingFirstCover.getName().substring(existingFirstCover.getName().indexOf("-"),
                    existingFirstCover.getName().lastIndexOf('.'));
            existingHash = existingHash + "1";
            newCoverFile = new File(targetDir, baseName + existingHash + ext);
        }

        // The existing cover has already been deleted at this point, so a failed rename leaves the
        // folder without a cover.
        if (sourceFile.renameTo(newCoverFile)) {
            return newCoverFile;
        } else {
            throw new IOException("Cannot generate cover file for the captured image : " + sourceFile.getPath());
        }
    }

    @Nullable
    public static String getCachedValue(@NonNull final String value) {
        return valueCache.get(value);
    }

    public static void putCachedValue(@NonNull final String key, @NonNull final String value) {
        valueCache.put(key, value);
    }

    /**
     * Creates the covers folder on first use. Returns null, after logging, when the files
     * directory is not a directory or the folder cannot be created.
     */
    @Nullable
    public static File getCoversDirectory(Context applicationContext) {
        File sourceDirectory = null;
        try {
            File rootDirectory = applicationContext.getFilesDir();
            if (!rootDirectory.isDirectory()) {
                throw new IOException("Source Directory : " + rootDirectory.getName() + " is not a directory.");
            }
            sourceDirectory = new File(rootDirectory, "covers");
            if (!sourceDirectory.exists()) {
                if (!sourceDirectory.mkdir()) {
                    throw new IOException("Cannot create source Directory : " + rootDirectory.getName());
                }
            }
        } catch (IOException e) {
            sourceDirectory = null;
            Logger2.error();
        }
        return sourceDirectory;
    }

    /**
     * Every file's delete is attempted, because &= does not short-circuit. The folder itself is
     * removed only if all of them succeeded. Returns false when the folder is missing or any
     * delete failed.
     */
    public static boolean clearCoverDirectory(@NonNull final FileSupplier<File> coverDirProvider, @NonNull final String coverId) {
        File coverDirectory = new File(coverDirProvider.get(), coverId);

        if (FileChecks.isExistingDirectory(coverDirectory)) {
            boolean isSucceed = true;
            for (File file : coverDirectory.listFiles()) {
                isSucceed &= file.delete();
            }
            if (isSucceed) {
                return coverDirectory.delete();
            }
        }

        return false;
    }

    /**
     * Matches the argument against stored values, not keys, and removes one entry holding that
     * value. Returns true only if an entry was removed.
     */
    public static boolean removeCachedValue(@NonNull String key) {
        if (valueCache.containsValue(key) && valueCache.values().remove(key)) {
            return true;
        }
        return false;
    }
}
