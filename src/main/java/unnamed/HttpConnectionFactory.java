package unnamed;

/**
 * Makes the request for a URL, through which a connection to it is opened.
 */
public interface HttpConnectionFactory {
    HttpRequest createRequest(String url);
}
