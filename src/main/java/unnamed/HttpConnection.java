package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * A connection opened by an HttpRequest.
 */
public final class HttpConnection {
    private final HttpURLConnection connection;

    HttpConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    public final void setRequestProperty(String name, String value) {
        connection.setRequestProperty(name, value);
    }

    public final void setRequestMethod(String method) throws IOException {
        connection.setRequestMethod(method);
    }

    public final void setFollowRedirects(boolean follow) {
        connection.setInstanceFollowRedirects(follow);
    }

    /** The same timeout for connecting and for reading. */
    public final void setTimeout(int timeoutMs) {
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
    }

    public final void connect() throws IOException {
        connection.connect();
    }

    public final int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    public final String getHeaderField(String name) {
        return connection.getHeaderField(name);
    }

    /** -1 when the response gives no length. */
    public final long getContentLength() {
        return connection.getContentLengthLong();
    }

    /** The response's headers, which an error is reported with. */
    public final Map<String, List<String>> getErrorDetails() {
        return connection.getHeaderFields();
    }

    public final void disconnect() {
        connection.disconnect();
    }

    public final void setDoInput(boolean doInput) {
        connection.setDoInput(doInput);
    }

    /** Sends the request and reads the response's status. */
    public final void send() throws IOException {
        connection.getResponseCode();
    }

    public final String getResponseMessage() throws IOException {
        return connection.getResponseMessage();
    }

    /** The request of the URL that answered, after any redirect. */
    public final HttpRequest getRedirectRequest() {
        return new HttpRequest(connection.getURL().toString());
    }

    public final long getHeaderLong(String name, long defaultValue) {
        return connection.getHeaderFieldLong(name, defaultValue);
    }

    public final InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    public final InputStream getErrorStream() {
        return connection.getErrorStream();
    }
}
