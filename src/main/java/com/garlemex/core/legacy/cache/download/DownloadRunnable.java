package com.garlemex.core.legacy.cache.download;

import android.os.StatFs;
import android.os.SystemClock;
import android.support.annotation.NonNull;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.Closeables;
import unnamed.CacheEntry;
import unnamed.CacheLocator;
import unnamed.ContentLengthFetcher;
import unnamed.DatabaseController;
import unnamed.DownloadIndex;
import unnamed.EntryInfo;
import unnamed.HttpConnection;
import unnamed.HttpConnectionFactory;
import unnamed.HttpRequest;
import unnamed.Logger2;
import unnamed.MediaKey;
import unnamed.MediaTime;
import unnamed.StreamingStatsReporter;
import unnamed.TaskRegistry;

/**
 * A runnable which, when run, downloads a {@link CacheEntry}
 */
public final class DownloadRunnable implements Comparable, Runnable {

    private final CacheLocator cache;

    /**
     * Progress information of the download
     */
    private final DownloadProgress progress;

    @NonNull
    private final DatabaseController.EntryStore entryStore;

    /**
     * Reports the statistics of the download
     */
    @NonNull
    private final StreamingStatsReporter reporter;

    /**
     * This helper is used to create the requests for the remote resource
     */
    @NonNull
    private final HttpConnectionFactory urlBuilder;

    /**
     * Allows the cancellation of this downloadTask
     */
    public boolean cancelled;

    /**
     * {@link EntryInfo} object used to determine the quality of the media to download
     */
    @NonNull
    private final EntryInfo qualityResolver;

    /**
     * Tracks this download task
     */
    @NonNull
    private final TaskRegistry.TaskTracker throttle;

    /**
     * The entry to download
     */
    @NonNull
    public final CacheEntry entry;

    /**
     * Helper object to determine the size of an online resource
     */
    private ContentLengthFetcher httpClient;

    /**
     * Value indicating that the DownloadRunnable will not attempt to find the file locally/in another local cache
     */
    private final boolean skipCacheLookup;

    /**
     * Number of retries when a chunk download fails
     */
    private final int maxRetries;

    /**
     * Keeps track of how many times the download of a chunk returned a 416 or 403 error code.
     */
    private int rangeErrorCount = 0;

    /**
     * True to download in chunks, false to download with a single request
     */
    private final boolean writeToFile;

    /**
     * These fields carry state between downloadToFile and downloadChunk, so one instance must run
     * a single download at a time.
     */
    private File file;// destination file
    private long size;// size of the media on remote server
    private long downloaded;// data downloaded so far
    /**
     * Reset to zero after each progress report, so reports are spaced by at least the tracker
     * threshold in bytes.
     */
    private long bytesSinceReport = 0;// data downloaded since last progress report
    private boolean rateChecked = false;// true once a low download rate has been reported
    private HttpRequest resolvedUrl = null;// set after a redirect

    public DownloadRunnable(@NonNull DatabaseController.EntryStore entryStore, @NonNull TaskRegistry.TaskTracker throttle
            , @NonNull HttpConnectionFactory urlBuilder, @NonNull CacheEntry entry, @NonNull CacheLocator cache, @NonNull EntryInfo qualityResolver,
                               @NonNull DownloadProgress progress, @NonNull ContentLengthFetcher client, @NonNull StreamingStatsReporter reporter, boolean synchroUpdateQualityOnly,
                               boolean writeToFile, int maxRetries) {

        super();
        this.entry = entry;
        this.cache = cache;
        this.httpClient = client;
        this.skipCacheLookup = synchroUpdateQualityOnly;
        this.urlBuilder = urlBuilder;
        this.throttle = throttle;
        this.qualityResolver = qualityResolver;
        this.progress = progress;
        this.writeToFile = writeToFile;
        this.entryStore = entryStore;
        this.maxRetries = maxRetries;
        this.reporter = reporter;
    }

    /**
     * Returns an optimized buffer size depending on the quality of the media being downloaded
     */
    private int getBufferSize() {

        // The quality code picks the read block size: 10 and 11 use 200KB, 3 and 5 use 500KB, all
        // others 300KB.
        int defaultSize = 300 * 1024;// 300KB for most
        // qualities
        int size;
        switch (entry.quality) {
            case 10:
            case 11:
                size = 200 * 1024;
                break;// 200KB
            case 3:
            case 5:
                size = 500 * 1024;
                break;// 500KB
            default:
                size = defaultSize;
                break;
        }
        return size;
    }

    /**
     * Read all bytes from the stream. <br/>
     * <b>This will return ONLY IF {@code length} bytes are read; an early end of stream throws {@link EOFException}.</b><br/>
     * The stream must be closed by another thread, otherwise this method will block indefinitely.
     *
     * @param stream The stream to read from, which will not be closed afterwards
     * @param buffer A buffer to fill with the read bytes
     * @param length Number of bytes to read
     * @return The total of bytes read
     */
    private static int readFully(InputStream stream, byte[] buffer, int length) throws IOException, TimeoutException {

        // A read that returns -1 at end of stream throws an EOFException, so this only
        // returns once length bytes are counted.
        int n = 0;
        while (n < length) {
            final int count = stream.read(buffer, n, length - n);
            if (count < 0) {
                throw new EOFException("stream ended after " + n + " of " + length + " bytes");
            }
            n += count;
        }
        return n;
    }

    private long downloadChunkWithRetry(@NonNull HttpRequest url, long startOffset, long endOffset, @NonNull OutputStream stream)
            throws IOException, InterruptedException {

        // A chunk is tried up to maxRetries times with about four seconds between tries, and the
        // last IOException is rethrown. With maxRetries of 0 or 1 the first failure is thrown.
        long total = 0L;
        final long before = downloaded;// counter when this chunk started
        int numRetry = 0;
        boolean retry = true;
        do {
            new StringBuilder("DownloadRunnable.downloadChunkWithRetry retry = ").append(numRetry).append(" / ")
                    .append(maxRetries);
            Logger2.debug();
            try {
                // A ranged retry resumes after the bytes already written; a whole-file retry
                // rewrites the file, so its count starts again.
                long done = downloaded - before;
                if (startOffset < 0) {
                    downloaded = before;
                    done = 0L;
                }
                total = done + downloadChunk(url, startOffset + done, endOffset, stream);
                retry = false;
            } catch (IOException e) {
                numRetry++;
                if (numRetry >= maxRetries) {
                    throw e; // re-throw exception
                }
                // InterruptedException from this sleep is not caught here, so interrupting the
                // thread ends the retries.
                Thread.sleep(4096/* sleep a bit ... */);
            }
        } while (retry);
        return total;
    }

    /**
     * Returns the bytes available on {@code root}'s file system
     *
     * @param root File to open the filesystem
     * @return - the amount of free space, or -1 if the amount is unknown
     */
    private static long getFreeSpace(File root) {

        // The root is created first, since StatFs needs an existing path; any failure returns -1.
        if (!root.exists()) {
            root.mkdirs();
        }
        long freeSpace;
        try {
            StatFs stat = new StatFs(root.getAbsolutePath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getFreeBlocks();
            // Free blocks times block size, for example 4096 bytes times 1000 blocks gives 4096000
            // bytes.
            freeSpace = blockSize * availableBlocks;
        } catch (Exception e) {
            freeSpace = -1L;
        }
        return freeSpace;
    }

    /**
     * Downloads {@link #entry} chunk by chunk to a local file.
     *
     * @param localPath Output path, will be used for the destination file stream.
     */
    @SuppressWarnings("resource")
    private void downloadToFile(String localPath) throws IOException, InterruptedException {

        if (cancelled) {
            Logger2.debug();
            return;
        }

        new StringBuilder("Downloading {").append(entry.url).append("}");
        Logger2.debug();

        // gets information about the remote media (size and final URL)
        final HttpRequest requestedUrl = urlBuilder.createRequest(entry.url);// non redirected URL (retries
        // should attempt redirection again)
        ContentLengthFetcher.ContentInfo info;
        // Some servers give no length on HEAD, so a length of zero or less falls back to a GET
        // probe.
        info = httpClient.fetchContentLength(requestedUrl, "HEAD");
        if (info.contentLength <= 0) {
            info = httpClient.fetchContentLength(requestedUrl, "GET");
        }
        size = info.contentLength;
        resolvedUrl = urlBuilder.createRequest(info.url);
        new StringBuilder("Expected size = ").append(size).append("b");
        Logger2.debug();

        // Without a positive size the chunk loop and the progress ratio have nothing to divide by,
        // so this case fails early.
        if (size <= 0) {
            throw new EOFException("zero-length source media content is disallowed");
        }

        // check size if synchro
        entry.totalBytes = size;
        if (cache.name.equals("synchro")) {
            long remainingSpace = getFreeSpace(cache.getRoot());
            // A synchro download needs at least 150KB left after the file; a free space of -1 also
            // fails this test.
            if (remainingSpace - entry.totalBytes < 150 * 1024) {
                entry.notifyError(new NotEnoughDiskSpaceException());
                return;
            }
        }

        file = new File(localPath);
        file.getParentFile().mkdirs();

        // relay this download to a local file
        FileOutputStream stream = null;
        try {
            // When resuming, new bytes are appended and the counter starts from the bytes already
            // on disk.
            stream = entry.resume ? new FileOutputStream(file, true) : new FileOutputStream(file);
            if (entry.resume) {
                downloaded = file.length();
            }
            while (downloaded < size && !cancelled) {

                // define the Range: bytes=X-Y HTTP header field
                final long chunkStart = downloaded;
                // Ranges are inclusive, so each chunk asks for bytes start to end-1. With a size
                // of 2500000 and chunk size of 1000000 the last range is 2000000-2499999.
                final long chunkEnd = Math.min(size, downloaded + TaskRegistry.CHUNK_SIZE);
                final long start = System.nanoTime();
                final long chunkReadByte = downloadChunkWithRetry(requestedUrl, chunkStart, chunkEnd - 1, stream);
                final double elapsedMsec = (System.nanoTime() - start) / 1000000.0;
                final double rate = chunkReadByte / (elapsedMsec / 1000.0);
                // The low-rate warning fires at most once per download, for the first chunk slower
                // than 44800 bytes per second.
                if (!rateChecked && rate < 44800.0) {
                    new StringBuilder("Download rate is ").append((int) rate).append(" b/s instead of 44800");
                    Logger2.warn();
                    entry.notifyStatus((int) rate);
                    rateChecked = true;
                }

            } // main loop
            if (downloaded < size) {
                // interrupted
                Logger2.debug();
            }
            // The redirect is cleared so the next download resolves its URL again.
            resolvedUrl = null;// reset for next chunk
            {
                final double progress = 1.0 * downloaded / size;
                entry.notifyProgress(progress, size);
            }
            new StringBuilder("DL : ").append(downloaded).append(" / ").append(size);
            Logger2.debug();
            new StringBuilder("FS : ").append(new File(localPath).length()).append(" / ").append(size);
            Logger2.debug();
        } finally {
            Closeables.close(stream);
        }
    } // downloadToFile

    /**
     * Fetches a chunk of the media from the internet on which the current {@link #entry} is based.
     *
     * @param url         Prepared http client for the request (precise which URL is expected to work for example)
     * @param startOffset Starting byte (included)
     * @param endOffset   Ending byte (included)
     * @param stream      Destination stream, this method will never close it
     */
    private long downloadChunk(@NonNull HttpRequest url, long startOffset, long endOffset, @NonNull OutputStream stream)
            throws IOException {

        new StringBuilder("DownloadRunnable.downloadChunkWithRetry (Range : bytes=").append(startOffset).append("-")
                .append(endOffset).append(")");
        Logger2.debug();
        long expectedChunkSize;
        long chunkReadByte;// number of bytes in the current chunk
        // actually
        // read
        long nBytesInChunk;// number of bytes read by the current block
        HttpConnection conn = null;
        InputStream inputStream = null;
        boolean checked = false;
        // After a 206 that redirected, later chunks go straight to the resolved URL.
        if (resolvedUrl == null) {
            conn = url.openConnection();
        } else {
            conn = resolvedUrl.openConnection();
        }
        conn.setRequestProperty("User-Agent", TaskRegistry.USER_AGENT);
        conn.setRequestMethod("GET");
        if (startOffset >= 0 && endOffset >= 0) {
            conn.setRequestProperty("Range", "bytes=" + startOffset + "-" + endOffset);
        }
        conn.setDoInput(true);
        conn.connect();
        conn.setTimeout(10000);// 10s timeout
        try {
            conn.send();
            int responseCode = conn.getResponseCode();
            // Up to three 416 or 403 replies count as an empty chunk and return 0 without
            // throwing. From the fourth on, the code falls into the switch, where it throws.
            if ((responseCode == 416)
                    || (responseCode == 403)) {
                new StringBuilder("DownloadRunnable.downloadChunk, HTTP 416 : ").append(conn.getResponseMessage());
                Logger2.debug();
                rangeErrorCount++;
                if (rangeErrorCount <= 3) {
                    Logger2.debug();
                    return 0L;// pass
                }
            }
            switch (responseCode) {
                case 206:
                    HttpRequest redirectedUrl = conn.getRedirectRequest();
                    // The redirect is stored only when its URL differs from the one that was asked
                    // for.
                    if (!redirectedUrl.toString().equals(url.toString())) {
                        resolvedUrl = redirectedUrl;
                    }
                    // A 206 without Content-Length assumes a full chunk size.
                    expectedChunkSize = conn.getHeaderLong("Content-Length",
                            (int) TaskRegistry.CHUNK_SIZE);
                    new StringBuilder("DownloadRunnable.downloadChunk HTTP_PARTIAL, with expectedChunkSize = ")
                            .append(expectedChunkSize).append(".");
                    Logger2.debug();
                    break;
                case 200:
                    expectedChunkSize = conn.getHeaderLong("Content-Length",
                            (int) 0);
                    new StringBuilder("DownloadRunnable.downloadChunk HTTP_OK, read the whole file with expectedChunkSize = ")
                            .append(expectedChunkSize).append(".");
                    Logger2.debug();
                    // A 200 reply holds the whole file, so the destination is opened again without
                    // append to replace any partial data. This method owns that new stream and
                    // closes it.
                    stream = new FileOutputStream(file);
                    checked = true;
                    break;
                default:
                    new StringBuilder().append(conn.getResponseCode()).append(" : ").append(conn.getResponseMessage());
                    Logger2.warn();
                    conn.getErrorStream().toString();
                    Logger2.error();
                    throw new IOException("code : " + conn.getResponseCode() + " message : "
                            + conn.getResponseMessage());
            } // switch
            Logger2.debug();

            chunkReadByte = 0L;
            inputStream = conn.getInputStream();
            byte[] block = new byte[getBufferSize()];
            // The loop stops at the expected size or on cancel; a short response body ends
            // with an EOFException from readFully.
            while (chunkReadByte < expectedChunkSize && !cancelled) {
                nBytesInChunk = -1;
                try {
                    // Each read asks for no more than the buffer size and no more than what is
                    // left of the chunk.
                    nBytesInChunk = readFully(inputStream, block,
                            Math.min(getBufferSize(), (int) (expectedChunkSize - chunkReadByte)));
                } catch (TimeoutException e) {
                    nBytesInChunk = -1;
                }
                if (nBytesInChunk > 0) {
                    stream.write(block, 0, (int) nBytesInChunk);// write the whole buffer
                    downloaded += nBytesInChunk;
                    bytesSinceReport += nBytesInChunk;
                    chunkReadByte += nBytesInChunk;// actually read bytes
                    if (bytesSinceReport > throttle.getThreshold()) {
                        // now, reporting to the activities
                        double progress = 1.0 * downloaded / size;
                        entry.notifyProgress(progress, size);
                        bytesSinceReport = 0;
                    }
                }
            }
            Logger2.debug();
        } finally {
            Closeables.close(inputStream);
            // The caller's stream is never closed here, only the one opened for a 200 reply.
            if (checked == true) {
                Closeables.close(stream);
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        new StringBuilder("DownloadRunnable.downloadChunk, done with chunkReadByte = ").append(chunkReadByte)
                .append(".");
        Logger2.debug();
        return chunkReadByte;
    }

    /**
     * Only identity gives 0 directly; all other runnables are ordered by entry priority.
     */
    public final int compareEntries(@NonNull DownloadRunnable downloadRunnable) {

        if (this == downloadRunnable) {
            return 0;
        }
        return entry.compareByPriority(downloadRunnable.entry);
    }

    @Override public final int compareTo(@NonNull Object other) {

        return compareEntries((DownloadRunnable) other);
    }

    @Override public final void run() {

        // The best quality the resolver reports replaces the entry's quality and URL when it
        // differs. A negative value keeps the current choice.
        final int bestQuality = qualityResolver.getQuality(entry);
        if (bestQuality >= 0 && bestQuality != entry.quality) {
            entry.quality = bestQuality;
            entry.url = qualityResolver.getUrl(entry);
        }

        // An entry with no valid quality cannot be fetched, so it is reset and skipped.
        if (entry.quality < 0) {
            new StringBuilder("Quality missing, skipping entry ").append(entry);
            Logger2.warn();
            entry.reset();
            return;
        }
        File file;
        // existence check
        if (!skipCacheLookup) {
            boolean download = true;// true if the file is not available locally or in one of the other caches
            String mediaId = entry.mediaId;
            String cacheId = entry.cacheId;
            int index = entry.quality;
            final Comparator<Integer> c = DownloadIndex.comparatorFor(mediaId);
            // The first match in the comparator's order decides whether the file is reused,
            // resumed, moved or downloaded again.
            List<CacheEntry> list = entryStore.findEntries(entry.mediaKey, cacheId,
                    "smart".equals(cacheId), c);
            if (list.size() > 0) {
                CacheEntry e = null;
                e = list.get(0); // The first matching entry
                size = e.totalBytes;// the size that its listeners are told
                if (e.cacheId.equals(cache.name)) {// entry is in the destination cache
                    new StringBuilder("Entry in dest cache : ").append(e.state);
                    Logger2.debug();
                    switch (e.state) {
                        case DOWNLOADED:// the entry is local and full
                            entry.totalBytes = e.totalBytes;
                            file = cache.getFile(e);
                            boolean exists = file.exists();
                            if (exists) {
                                // A file in the destination cache counts as usable only if its
                                // length equals the stored size; otherwise it is downloaded again.
                                exists &= file.length() == entry.totalBytes;
                            }
                            download = !exists; // exists
                            if (exists) {
                                entry.quality = e.quality;
                                entry.fileName = e.fileName;
                                entry.notifyDownloaded(size);
                            }
                            break;
                        case PARTIAL_DOWNLOAD:
                            entry.quality = e.quality;
                            // A partial entry keeps download set to true, but with resume set so
                            // the chunk loop appends from the existing file length.
                            entry.resume = true;
                            entry.fileName = e.fileName;
                            break;
                    }
                } else {// entry is in another cache
                    boolean available = false;// true when found in a cache
                    CacheLocator cache = DownloadIndex.getCacheLocator(e.cacheId);
                    if (null != cache) {
                        file = cache.getFile(e);
                        available = file.exists() && file.canRead();
                    } else {
                        available = false;
                    }
                    if (available) {
                        new StringBuilder("Entry in other cache : ").append(e.cacheId);
                        Logger2.debug();
                        // A higher priority for this cache moves the file here; otherwise the
                        // other cache's copy is used where it is.
                        if (this.cache.priority > cache.priority) {// transfer the entry
                            // to this cache
                            final CacheLocator sourceCache = DownloadIndex.getCacheLocator(e.cacheId);
                            if (sourceCache == null) {
                                entry.notifyError(new IOException("Source cache is null"));
                            } else {
                                final MediaKey mediaKey = entry.mediaKey;
                                new StringBuilder("Starting transfer ").append(entry.quality);
                                Logger2.debug();
                                entry.quality = e.quality;
                                entry.totalBytes = e.totalBytes;
                                entry.notifyStart();
                                entry.fileName = this.cache.getFileName(entry);
                                entryStore.saveEntry(entry);
                                // begin transfer from one cache to another
                                try {
                                    long start = SystemClock.elapsedRealtime();
                                    DownloadIndex.transferEntry(e, entry, sourceCache, this.cache);
                                    file = this.cache.getFile(entry);
                                    long transfered = file.length();
                                    // A move that leaves an empty file deletes the entry record
                                    // and reports a failure.
                                    if (transfered == 0) {
                                        entryStore.deleteEntries(Collections.singletonList(entry));
                                        entry.notifyError(new IOException());
                                        this.reporter.sendReport(0, MediaTime.of(SystemClock.elapsedRealtime() - start, TimeUnit.MILLISECONDS),
                                                entry, new IOException(), false);
                                    } else {
                                        entry.state = CacheEntry.DownloadState.DOWNLOADED;
                                        entry.totalBytes = transfered;
                                        entry.timestamp = System.currentTimeMillis();
                                        entryStore.saveEntry(entry);
                                        entry.notifyDownloaded(size);
                                        this.reporter.sendReport(0, MediaTime.of(SystemClock.elapsedRealtime() - start, TimeUnit.MILLISECONDS),
                                                entry, null, false);
                                    }
                                } catch (Exception e2) {
                                    entry.notifyError(e2);
                                    entry.state = CacheEntry.DownloadState.PARTIAL_DOWNLOAD;
                                    entryStore.saveEntry(entry);
                                }
                                DownloadIndex.releaseCache(entry.cacheId);
                            }
                            download = false;// no re-download
                        } else {// we will use this entry instead
                            entry.quality = e.quality;
                            entry.cacheId = e.cacheId;
                            entry.fileName = e.fileName;
                            entry.notifyDownloaded(size);
                            this.reporter.reportStart(e);
                            download = false;
                        }
                    } else if (cache != null) {
                        new StringBuilder("Entry existed in other cache but not anymore : ").append(e.cacheId);
                        Logger2.debug();
                        // The index points at a cache whose file is gone, so that stale record is
                        // removed before downloading.
                        DownloadIndex.removeFromCache(entry.mediaKey, e.cacheId, false);// remove the
                        // non-existing
                        // entry
                    }
                }
            } else {// no matching entry
                new StringBuilder("No entry matching media ").append(mediaId).append(" # ").append(index);
                Logger2.debug();
            }
            if (!download) {// not downloading :
                // exit
                return;
            }
        }
        // now download for real

        final MediaKey mediaKey = entry.mediaKey;
        String localPath = cache.getAbsolutePath(entry);
        entry.fileName = cache.getFileName(entry);
        entryStore.saveEntry(entry);

        // If the cache cannot fetch now, the entry is delayed rather than failed, after its local
        // path has already been saved.
        if (!cache.accepts(entry)) {
            new StringBuilder("Network unavailable for current cache ").append(cache.name);
            Logger2.debug();
            new StringBuilder("Delaying download for ").append(this.entry);
            Logger2.debug();
            entry.delay();
            return;
        }

        new StringBuilder("Starting download ").append(entry.getKey());
        Logger2.debug();
        entry.notifyStart();
        throttle.start();

        final long start = SystemClock.elapsedRealtime();
        try {
            if (cancelled) {
                Logger2.debug();
                this.reporter.sendReport(downloaded,
                        MediaTime.of(SystemClock.elapsedRealtime() - start, TimeUnit.MILLISECONDS),
                        entry, null, true);
            } else {
                if (writeToFile) {
                    downloadToFile(localPath);
                } else if (cancelled) {
                    Logger2.debug();
                } else {
                    new StringBuilder("Downloading {").append(entry.url).append("}");
                    Logger2.debug();

                    final HttpRequest url = urlBuilder.createRequest(entry.url);// non
                    // redirected
                    // url
                    // for
                    // byte-range
                    // requests
                    FileOutputStream stream = null;

                    boolean enoughSpace = true;
                    if (cache.name.equals("synchro")) {
                        long remainingSpace = getFreeSpace(cache.getRoot());
                        // if there are less than 150KB left, do not download
                        if (remainingSpace - entry.totalBytes < 150 * 1024) {
                            entry.notifyError(new NotEnoughDiskSpaceException());
                            enoughSpace = false;
                        }
                    }

                    if (enoughSpace) {
                        this.file = new File(localPath);
                        this.file.getParentFile().mkdirs();
                        stream = new FileOutputStream(this.file);
                        try {
                            // Offsets of -1 send no Range header, so the whole file comes in one
                            // response.
                            downloadChunkWithRetry(url, -1, -1, stream);
                            resolvedUrl = null;// reset for next chunk
                            final double progress = 1.0 * downloaded / size;
                            entry.notifyProgress(progress, size);
                        } finally {
                            Closeables.close(stream);
                        }
                    }
                }
                this.reporter.sendReport(downloaded,
                        MediaTime.of(SystemClock.elapsedRealtime() - start, TimeUnit.MILLISECONDS),
                        entry, null, false);
            }
        } catch (Exception e) {
            entry.notifyError(e);
            entry.state = CacheEntry.DownloadState.PARTIAL_DOWNLOAD;
            entryStore.saveEntry(entry);
            this.reporter.sendReport(downloaded,
                    MediaTime.of(SystemClock.elapsedRealtime() - start, TimeUnit.MILLISECONDS),
                    entry, e, false);
            return;
        } finally {
            // The tracker is stopped on every path, including early returns and exceptions.
            throttle.stop();
        }
        if (cancelled) {
            entry.reset();
            entry.state = CacheEntry.DownloadState.PARTIAL_DOWNLOAD;
            entryStore.saveEntry(entry);
        } else {
            file = cache.getFile(entry);
            long actualSize = file.length();
            // An empty result file deletes the entry record instead of marking it downloaded.
            if (actualSize == 0) {
                entryStore.deleteEntries(Collections.singletonList(entry));
                entry.notifyError(new IOException());
            } else {
                entry.timestamp = System.currentTimeMillis();
                entry.totalBytes = actualSize;
                entry.state = CacheEntry.DownloadState.DOWNLOADED;
                entryStore.saveEntry(entry);
                entry.notifyDownloaded(size);
                cache.notifyDownloaded(mediaKey);
            }
        }
        // The cache is released only while the index still lists this media id.
        if (DownloadIndex.getMediaIds().contains(entry.mediaId)) {
            DownloadIndex.releaseCache(entry.cacheId);
        }
    }

    /**
     * General information about the progression of a download
     */
    public static final class DownloadProgress {

    }

    /**
     * Error thrown when not enough disk space is available
     */
    public class NotEnoughDiskSpaceException extends Exception {}

}
