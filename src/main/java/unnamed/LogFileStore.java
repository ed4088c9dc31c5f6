package unnamed;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.Pair;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stores log entries as append-only files named by creation time in milliseconds, optionally under
 * a per-user subdirectory, and hands them out as batches that are locked while being sent.
 */
public class LogFileStore {
    static final String TAG = LogFileStore.class.getSimpleName();
    public static final String SEPARATOR = "#";

    // Accepts only plain files whose name is made of digits
    private static final FileFilter FILE_FILTER = new FileFilter() {
        @Override
        public final boolean accept(File file) {
            if (!file.isFile()) {
                return false;
            }
            String fileName = file.getName();
            // Files renamed with a retry suffix such as "1700.1" match too, so they are sent again.
            return fileName.matches("[0-9]+(\\.[0-9]+)*");
        }
    };

    /**
     * Synchronization lock object for this class
     */
    final Object lock = new Object();

    @VisibleForTesting
    static final Map<String, Pair<RandomAccessFile, FileLock>> LOCKS = new Hashtable<>();

    @NonNull private final File logDir;

    private final int maxFileSize;

    final int minSizeForRequestBytes;

    /**
     * Whether the log directory is usable
     */
    private boolean enabled;

    /**
     * Class constructor
     *
     * @param context       the current context
     * @param module        name of the module that will handle Batch Logger
     * @param maxSizeBytes  maximum size in bytes of each log file
     */
    public LogFileStore(@NonNull Context context, @NonNull String module, @IntRange(from = 1) int maxSizeBytes) {
        maxFileSize = maxSizeBytes;
        // The batch threshold equals the per-file size, so a send starts once the listed files
        // together exceed one file's worth of bytes.
        minSizeForRequestBytes = maxSizeBytes;

        // Create the directory that will store the batched logs files
        logDir = new File(context.getFilesDir(), String.format(Locale.US,"%s_bl", module));

        boolean dirCreated = logDir.exists();
        dirCreated = dirCreated || logDir.mkdirs();

        // When false, saveLog drops every entry silently; the other methods still run against the
        // directory.
        enabled = dirCreated;
        if (!enabled) {
            Logger2.wtf();
            ErrorReporter.report(new IOException("Can't use log handler directory " + logDir.getAbsolutePath()));
        }
    }

    /**
     * Builds the bytes of a log entry, using an XOR transform on the entry
     *
     * @param logChannel the log channel, or null
     * @param logData data of the entry
     *
     * @return the transformed entry bytes, or an empty array on failure
     */
    @NonNull
    private static byte[] toEntryBytes(@Nullable String logChannel, @NonNull String logData) {
        String transformedData;

        try {
            if (logChannel == null) {
                transformedData = logData;
            } else {
                transformedData = String.format(Locale.US, "{\"channel\":\"%s\",\"params\":%s}", logChannel, logData);
            }
            // Each entry ends with the separator, so a file's content always ends with '#' and can
            // be split on it after the last one is trimmed. A '#' in the JSON is written as its
            // escape, which reads the same, so it splits no entry.
            transformedData = transformedData.replace(SEPARATOR, "\\u0023") + '#';
            // The transform runs on the whole entry, separator included, so readers must undo it
            // before looking for '#'.
            transformedData = xorTransform(transformedData);
            return transformedData.getBytes("UTF-8");

        } catch (UnsupportedEncodingException e) {
            Logger2.exception();
            ErrorReporter.report(e);
        }

        return new byte[0];
    }

    /**
     * Lists the log files of the given user, optionally with the shared ones, sorted by name.
     *
     * @return the log files
     */
    @NonNull
    private File[] listLogFiles(@Nullable String userId, boolean includeSharedLogs) {
        File userLogDir = getLogDirectory(userId);

        File[] files = userLogDir.listFiles(FILE_FILTER);
        if (files == null) {
            files = new File[0];
        }

        // The identity check is enough because getLogDirectory returns the logDir field itself
        // when no user directory is used.
        if (includeSharedLogs && userLogDir != logDir) {
            File[] shared = logDir.listFiles(FILE_FILTER);
            if (shared == null) {
                shared = new File[0];
            }
            File[] all = new File[files.length + shared.length];
            System.arraycopy(files, 0, all, 0, files.length);
            System.arraycopy(shared, 0, all, files.length, shared.length);
            files = all;
        }

        if (files.length <= 1) {
            return files;
        }
        // Names are millisecond timestamps with the same digit count, so sorting by path gives
        // oldest first, with user files and shared files interleaved by path order.
        Arrays.sort(files);
        Logger2.debug();
        return files;
    }

    @NonNull
    private File getLogDirectory(@Nullable String userId) {
        if (!TextUtils.isEmpty(userId)) {
            File userLogDir = new File(logDir, String.format(Locale.US, "u_%s", userId));
            // An existing path is used only if it is a directory; a failed mkdirs falls back to
            // the shared directory.
            if (!userLogDir.exists() ? userLogDir.mkdirs() : userLogDir.isDirectory()) {
                return userLogDir;
            }
        }
        return logDir;
    }

    /**
     * Transforms a string using an XOR variation (using 37 as the salt byte).
     * Using this function once will apply the transformation, and using it again with
     * the transformed copy as the parameter will re-revert it.
     *
     * @param raw string to transform
     *
     * @return transformed string
     */
    @NonNull
    private static String xorTransform(@NonNull String raw) {
        // The characters are transformed, not their bytes, so any text comes back whole; an ASCII
        // entry gives the same bytes as before.
        char[] data = raw.toCharArray();
        char[] data2 = new char[data.length];

        for (int i = 0; i < data.length; i++) {
            // XOR with 0x37 is its own inverse: for example 'A' (0x41) becomes 0x76 and 0x76
            // becomes 0x41 again.
            data2[i] = (char) (data[i] ^ 0x37);
        }

        return new String(data2);
    }

    /**
     * Attempts to lock a file.
     *
     * @param file the file to lock
     *
     * @return boolean to indicate whether the file was locked successfully
     * (true = locked).
     */
    private static boolean lockFile(File file) {
        Logger2.debug();

        final String fileID = file.getAbsolutePath();

        // A path already in the map returns false even though this process holds the lock.
        if (!LOCKS.containsKey(fileID)) {
            RandomAccessFile randomAccessFile = null;

            try {
                randomAccessFile = new RandomAccessFile(file, "rw");
                FileLock lock = randomAccessFile.getChannel().tryLock();

                // null fileLock means the file was already locked
                if (lock == null) {
                    return false;
                } else {
                    LOCKS.put(fileID, new Pair<RandomAccessFile, FileLock>(randomAccessFile, lock));
                    return true;
                }
            } catch (IOException e) {
                Logger2.error();
            }

            // Reached only on failure; on success the file stays open and is owned by the LOCKS
            // entry until unlockFile.
            DeviceUtils2.closeQuietly(randomAccessFile);
        }

        return false;
    }

    /**
     * Releases the lock held on a file, if any.
     *
     * @param file the file to unlock
     */
    private static void unlockFile(File file) {
        Logger2.debug();

        final String fileId = file.getAbsolutePath();

        Pair<RandomAccessFile, FileLock> data = LOCKS.get(fileId);

        if (data == null) {
            Logger2.warn();
            return;
        }

        try {
            data.second.release();
            data.first.close();
        } catch (ClosedChannelException e) {
            Logger2.warn();
        } catch (IOException e) {
            Logger2.warn();
        }

        // Removed even when release or close throws, so a later lockFile can retry the path.
        LOCKS.remove(fileId);
    }

    /**
     * Reads the raw content of a file.
     *
     * @param file the file to be read
     * @return the bytes read, or an empty array if the file can't be read
     */
    @NonNull
    private byte[] readFile(@NonNull final File file) {
        Logger2.debug();

        BufferedInputStream inputStream = null;
        byte[] result = null;
        try {

            if (!file.exists()) {
                return new byte[0];
            }

            inputStream = new BufferedInputStream(new FileInputStream(file));
            // The whole file is read: saveLog lets a file grow past maxFileSize before it starts a
            // new one.
            result = DeviceUtils2.readFully(inputStream, 512, (int) file.length());
        } catch (FileNotFoundException e) {
            Logger2.error();
        } finally {
            DeviceUtils2.closeQuietly(inputStream);
        }

        if (result == null) {
            return new byte[0];
        } else {
            return result;
        }
    }

    @VisibleForTesting
    final long getBatchSizeBytes(@Nullable String userId) {
        synchronized (lock) {
            File[] files = listLogFiles(userId, true);
            long sizeBytes = 0;
            for (File file : files) {
                sizeBytes += file.length();
            }
            return sizeBytes;
        }
    }

    @Nullable
    final BatchFile getBatch(@Nullable String userId, int batchIndex) {
        synchronized (lock) {
            File[] files = listLogFiles(userId, true);
            // An index past the end yields null, which ends the send loop.
            if (batchIndex <= files.length - 1) {
                File file = files[batchIndex];
                assert file != null;
                // The lock result is ignored; a batch is returned even if the file could not be
                // locked.
                lockFile(file);
                return new BatchFile(file);
            }
        }
        return null;
    }

    /**
     * Appends data to a file.
     *
     * @param logChannel the log channel, or null
     * @param logData    data to be appended to the file
     */
    final void saveLog(@Nullable String logChannel, @NonNull String logData, @Nullable String userId) {
        Logger2.debug();

        if (!enabled) {
            return;
        }

        synchronized (lock) {
            File[] availableLogFiles = listLogFiles(userId, false);

            File file = availableLogFiles.length > 0 ? availableLogFiles[availableLogFiles.length - 1] : null;
            // Only the newest file is a candidate; once it passes maxFileSize or is locked as a
            // batch, a new file is started.
            if (file != null && file.length() > maxFileSize) {
                file = null;
            }
            if (file != null && LOCKS.containsKey(file.getAbsolutePath())) {
                file = null;
            }

            if (file == null) {
                // Two calls in the same millisecond pick the same name and append to the same
                // file.
                file = new File(getLogDirectory(userId), Long.toString(System.currentTimeMillis()));
            }

            Logger2.debug();

            Logger2.debug();

            // Append the entry to the chosen file.
            byte[] data = toEntryBytes(logChannel, logData);
            int start = 0;
            int length = data.length;
            Logger2.verbose();

            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file, true);

                fileOutputStream.write(data, start, length);
                fileOutputStream.flush();
                // sync forces the bytes to the device before the lock is released, so a crash
                // right after saveLog does not lose the entry.
                fileOutputStream.getFD().sync();
            } catch (FileNotFoundException e) {
                Logger2.error();
            } catch (IOException e) {
                Logger2.error();
            } finally {
                DeviceUtils2.closeQuietly(fileOutputStream);
            }
        }
    }

    /**
     * A snapshot of one log file read at construction; later appends to the file are not reflected
     * in lines.
     */
    public final class BatchFile {
        @NonNull final List<String> lines;
        @NonNull File file;
        int index = -1;

        public BatchFile(@NonNull File file) {
            this.file = file;
            lines = createLines();
        }

        @NonNull
        private List<String> createLines() {

            Logger2.debug();
            byte[] bytes = readFile(file);

            String content = xorTransform(new String(bytes, StandardCharsets.UTF_8));

            // Split individual logs on instances of # and return the split strings as a list
            int hashesIndex = content.lastIndexOf('#');

            if (hashesIndex != -1) {
                // Dropping everything from the last '#' removes the final empty piece and any
                // partial entry written after it.
                String sanitizedContent = content.substring(0, hashesIndex);
                return Arrays.asList(sanitizedContent.split(SEPARATOR));
            }

            return Collections.emptyList();
        }

        public final void delete() {
            synchronized (lock) {
                // Delete the file.
                if (!file.delete()) {
                    Logger2.notice();
                }
                unlockFile(file);
            }
        }

        public final int getIndex() {
            synchronized(lock) {
                if (index < 0) {
                    String name = file.getName();
                    // Only the text after the last dot is read as the retry count; a plain
                    // timestamp name counts as zero tries.
                    int pos = name.lastIndexOf('.');
                    if (pos < 0) {
                        index = 0;
                    } else {
                        String indexStr = name.substring(pos + 1);
                        try {
                            index = Integer.parseInt(indexStr);
                        } catch (NumberFormatException e) {
                            // A suffix that does not parse stays -1, so the next call parses it
                            // again.
                            index = -1;
                        }
                    }
                }
                return index;
            }
        }

        /**
         * Unlocks the file, renames it with the next retry index as suffix and locks it again.
         */
        final void unlockAndRename() {
            synchronized (lock) {
                int currentIndex = getIndex();
                int newIndex;
                if (currentIndex < 0) {
                    newIndex = 1;
                } else {
                    newIndex = currentIndex + 1;
                }
                unlockFile(file);
                // For example "1700" becomes "1700.1", then "1700.1.2", because the suffix is
                // appended to the full current name.
                File renamed = new File(file.getAbsolutePath() + '.' + newIndex);
                // If the rename fails, the file stays unlocked and keeps its old index.
                if (file.renameTo(renamed)) {
                    file = renamed;
                    index = newIndex;
                    lockFile(file);
                }
            }
        }
    }
}
