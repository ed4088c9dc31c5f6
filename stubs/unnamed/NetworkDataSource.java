package unnamed;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for ExoPlayer 1's HTTP source (under the name that the app's code gives it): fetches
 * the requested range of a URL with OkHttp, sending the player's user agent.
 */
public final class NetworkDataSource implements ByteDataSource {
    private static final OkHttpClient client = new OkHttpClient();
    private final String userAgent;
    private Response response;
    private InputStream stream;

    public NetworkDataSource(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final long open(DataRequest request) throws IOException {
        Request.Builder builder = new Request.Builder().url(request.uri.toString())
                .header("User-Agent", userAgent);
        if (request.position > 0 || request.length != -1) {
            String end = request.length == -1 ? "" : String.valueOf(request.position + request.length - 1);
            builder.header("Range", "bytes=" + request.position + "-" + end);
        }
        response = client.newCall(builder.build()).execute();
        if (!response.isSuccessful()) {
            int code = response.code();
            close();
            throw new IOException("Response code: " + code);
        }
        stream = response.body().byteStream();
        return request.length != -1 ? request.length : response.body().contentLength();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return stream.read(buffer, offset, length);
    }

    @Override
    public final void close() {
        if (response != null) {
            response.close();
            response = null;
            stream = null;
        }
    }
}
