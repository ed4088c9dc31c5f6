package unnamed;

/**
 * Makes plain requests, opened with the platform's HttpURLConnection.
 */
public final class DefaultHttpConnectionFactory implements HttpConnectionFactory {
    @Override
    public final HttpRequest createRequest(String url) {
        return new HttpRequest(url);
    }
}
