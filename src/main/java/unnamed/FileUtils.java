/*
 * Static helpers for files: recursive delete, copy and size, a shell lsof listing of files the
 * app's own process holds open, and comparison of lists, file paths and names. The recursive
 * helpers walk listFiles and skip a directory whose listing is null. Most failures are ignored or
 * logged; copyDirectory throws when it cannot create its target.
 */
package unnamed;

import android.support.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.List;

public class FileUtils {
    /** Whether the lists hold equal items, in the same order when ordered, else in any order. */
    public static <T> boolean areEqual(List<T> first, List<T> second, boolean ordered) {
        // Unequal sizes can never match, whichever mode is asked for.
        if (first.size() != second.size()) {
            return false;
        }
        // Unordered mode checks containment both ways, not counts: [a, a, b] and [a, b, b] both
        // have size 3 and contain each other, so they count as equal.
        return ordered ? first.equals(second) : first.containsAll(second) && second.containsAll(first);
    }

  private static final String TAG = FileUtils.class.getSimpleName();

  public static void deleteRecursively(File file) {
    // For a plain file or an unreadable folder the listing is null, and the method returns without
    // deleting anything.
    final File[] files = file.listFiles();
    if (files == null) {
      return;
    }
    for (File f : files) {
      if (f.isDirectory()) {
        deleteRecursively(f);
      } else if (f.isFile()) {
        f.delete();
      }
    }
    // Runs after the children are gone; a delete that fails leaves the folder in place without any
    // error.
    file.delete();
  }

  public static void copyDirectory(File from, File to) {
      // The whole missing path is created; if that fails the copy stops with an
      // IllegalArgumentException.
      if (!to.exists()) {
          if (!to.mkdirs()) {
              throw new IllegalArgumentException();
              // just suppose is not possible to create dirs
          }
      }
      File[] files = from.listFiles();
      if (files != null) {
          for (File f : files) {
              if (f.isDirectory()) {
                  copyDirectory(f, new File(to, f.getName()));
              } else if (f.isFile()) {
                  // Each file is copied through copyFile, which logs its own errors, so one failed
                  // file does not stop the rest.
                  copyFile(f, new File(to, f.getName()));
              }
          }
      }
  }

    private static void destroyProcess(@Nullable Process p) {
        int status = 0;
        try {
            if(p != null) {
                // exitValue throws IllegalThreadStateException while the process still runs, and
                // only that case destroys it; a finished process is just logged.
                status = p.exitValue();
            }
        } catch (IllegalThreadStateException e) {
            if(p != null) {
                try {
                    p.destroy();
                } catch (Exception ignored) {
                    // ignore
                }
            }
            return;
        }
        Logger2.warn();
    }

    /* function that uses native shell to count the processes using the given file
   * and logs that count. It always returns false.
   * parameter file the file to test if it is being used.
   */
    public static boolean isFileInUse(final String file) {

        int processCount = 0;
        Process process = null;
        try {
            int pid = android.os.Process.myPid();

            // Lists the files open in this app's process, and only that one.
            process = Runtime.getRuntime().exec("lsof " + pid);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));

            String line;
            while ((line = in.readLine()) != null) {

                // A substring match: a path of "/a/b" also matches a line holding "/a/bc".
                if(line.contains(file)){
                    Logger2.warn();
                    processCount++;
                }
            }
            in.close();
            process.destroy();
        }
        catch (Exception e) {
            Logger2.error();
        }
        finally {
            // Runs on success and on error alike, so the shell process is handled either way.
            destroyProcess(process);
        }
        Logger2.warn();

        return false;
    }

    public static long getFolderSize(File folder) {
        if(!folder.exists()) {
            return 0;
        }
        // Starts with the length the file system reports for the folder itself, then adds its
        // children.
        long size = folder.length();
        final File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    size += getFolderSize(f);
                } else if (f.isFile()) {
                    size += f.length();
                }
            }
        }
        return size;
    }

    private static void copyFile(File source, File dest) {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(source);
            os = new FileOutputStream(dest);
            // Copies 64 KiB at a time; read returns -1 at end of file, which ends the loop.
            final byte[] buffer = new byte[65536];
            int read;
            do {
                read = is.read(buffer);
                if (read > 0) {
                    os.write(buffer, 0, read);
                }
            } while (read > 0);
        } catch (IOException e) {
            Logger2.trace();
        } finally {
            // Both streams are closed whether or not the copy failed, including when opening the
            // output failed.
            Closeables.closeQuietly(is, os);
        }
    }

    /** Whether two files have the same path, case aside if asked; two nulls are the same. */
    public static boolean sameFile(@Nullable File first, @Nullable File second, boolean ignoreCase) {
        return isSame(first == null ? null : first.getPath(), second == null ? null : second.getPath(), ignoreCase);
    }

    /** Whether two names are the same, case aside if asked; two nulls are the same. */
    public static boolean isSame(@Nullable String first, @Nullable String second, boolean ignoreCase) {
        if (first == null || second == null) {
            // With a null on either side, they match only when both are null.
            return first == second;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }
}
