package unnamed;

import java.io.IOException;

/**
 * A request that asks for the headers only (HEAD).
 */
public final class HttpHeadRequest extends HttpRequest {
    public HttpHeadRequest(String url) {
        super(url);
    }

    @Override
    public final HttpConnection openConnection() throws IOException {
        HttpConnection connection = super.openConnection();
        connection.setRequestMethod("HEAD");
        return connection;
    }
}
