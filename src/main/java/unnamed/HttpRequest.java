package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A request for one URL; toString() gives the URL.
 */
public class HttpRequest {
    private final String url;

    public HttpRequest(String url) {
        this.url = url;
    }

    public HttpConnection openConnection() throws IOException {
        return new HttpConnection((HttpURLConnection) new URL(url).openConnection());
    }

    @Override
    public String toString() {
        return url;
    }
}
