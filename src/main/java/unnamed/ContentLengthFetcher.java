/*
 * Finds a remote file's content length by sending a request with the given method, usually HEAD,
 * and following 301 and 302 redirects itself. Each hop opens a connection from the current
 * request. A redirect builds the next request through the connection factory and recurses with a
 * shared set of visited URLs, which stops redirect loops. Each hop's connection is closed in
 * finally once that hop and any deeper hops finish. getContentLength wraps all of this and turns
 * any IOException into a length of -1.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garlemex.core.legacy.cache.download.network.FileHeadRequestError;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Perform synchronous requests for a file's content length
 */
public class ContentLengthFetcher {
    private static final String TAG = ContentLengthFetcher.class.getSimpleName();
    /**
     * Five seconds, which is 5000 ms, applied as each hop's timeout.
     */
    private static final long timeoutMs = TimeUnit.SECONDS.toMillis(5);

    private HttpConnectionFactory connectionFactory;

    public static final class ContentInfo {
        public final String url;
        public final long contentLength;

        public ContentInfo(final String url, final long contentLength) {
            this.url = url;
            this.contentLength = contentLength;
        }
    }

    public ContentLengthFetcher() {
        this(new DefaultHttpConnectionFactory());
    }

    public ContentLengthFetcher(final HttpConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    @NonNull
    public final ContentInfo fetchContentLength(final HttpRequest request, final String method) throws IOException {
        // Each public call starts with its own empty visited set, so separate fetches do not share
        // loop history.
        return fetchContentLength(request, method, new HashSet<String>());
    }

    @NonNull
    private ContentInfo fetchContentLength(final HttpRequest request, final String method,
                                           final Set<String> visitedUrls) throws IOException {
        Logger2.debug();
        ContentInfo result;
        String remoteUrl = request.toString();
        visitedUrls.add(remoteUrl);

        String.format("Get file %s", method);
        Logger2.debug();

        final HttpConnection urlConn = request.openConnection();
        // An empty Accept-Encoding asks for the identity encoding, so the reported length is the
        // size of the unencoded body.
        urlConn.setRequestProperty("Accept-Encoding", "");

        urlConn.setRequestMethod(method);
        // Redirects are handled in this method rather than by the connection, so every hop goes
        // through the loop check.
        urlConn.setFollowRedirects(false);
        urlConn.setTimeout((int) timeoutMs);

        try {
            urlConn.connect();

            switch (urlConn.getResponseCode()) {
                // A 301 falls through to the 302 handling.
                case (HttpURLConnection.HTTP_MOVED_PERM): {
                }
                case (HttpURLConnection.HTTP_MOVED_TEMP): {
                    String newUrl = urlConn.getHeaderField("Location");
                    // A redirect back to any URL already visited in this chain is treated as a
                    // loop.
                    if (remoteUrl.equals(newUrl) || !visitedUrls.add(newUrl)) {
                        throw new IOException("Recursive Redirection...");
                    }
                    // The redirected request keeps the same method. The result carries the final
                    // URL, not the first one: if A redirects to B, the result reports B.
                    result = fetchContentLength(connectionFactory.createRequest(newUrl), method, visitedUrls);
                    break;
                }
                case (HttpURLConnection.HTTP_OK): {
                    return new ContentInfo(request.toString(), urlConn.getContentLength());
                }
                default: {
                    Logger2.info();
                    throw new FileHeadRequestError(urlConn.getErrorDetails());
                }
            }
        } finally {
            urlConn.disconnect();
        }
        return result;
    }

    /**
     * Synchronously fetch the file content length using a HEAD request.
     *
     * @param fileUrl The file URL
     * @return returns ContentInfo
     */
    @Nullable
    public final ContentInfo getContentLength(@NonNull final String fileUrl) {
        try {
            // Only an IOException is caught here. It gives back the original URL with -1 as its
            // length.
            return fetchContentLength(new HttpHeadRequest(fileUrl), "HEAD");
        } catch (final IOException e) {
            //fallback
            return new ContentInfo(fileUrl, -1);
        }
    }
}
