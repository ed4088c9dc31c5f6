package unnamed;

import java.net.HttpURLConnection;

/**
 * An HTTP connection being made.
 */
public final class HttpConnection2 {
    public final HttpURLConnection urlConnection;

    public HttpConnection2(HttpURLConnection urlConnection) {
        this.urlConnection = urlConnection;
    }
}
