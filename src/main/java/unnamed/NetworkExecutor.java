/*
 * Turns a Request3 into an OkHttp request, runs it synchronously and wraps the reply as a
 * Response. Only 2xx and 304 replies are returned; other statuses become a NetworkException
 * carrying the status and error body. TLS and other I/O failures are mapped to NetworkException
 * codes, and the wrapped response is closed on every failure path before the exception leaves.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.util.Pair;

import com.garlemex.core.sponge.exceptions.NetworkException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Executes the network call described by a {@link Request3} and returns its {@link Response}
 */
public class NetworkExecutor {
    private static final String TAG = NetworkExecutor.class.getSimpleName();

    private final OkHttpClient httpClient;
    private final LogSink logger;

    public NetworkExecutor(@NonNull OkHttpClient httpClient, @NonNull LogSink logger) {
        this.httpClient = httpClient;
        this.logger = logger;
    }

    @NonNull
    @WorkerThread
    public Response execute(@NonNull final Request3 request, RequestCallback callback) {
        logger.debug("Executing network request %s", request.getPath());

        Request.Builder httpRequestBuilder = new Request.Builder().url(request.getUrl().toString());

        // no additional headers are provided
        List<Pair<String, String>> headers = new ArrayList<>();

        for (Pair<String, String> headerPair : headers) {
            httpRequestBuilder.header(headerPair.first, headerPair.second);
        }

        final RequestBody body = request.getRequestBody();
        // The verb decides how the body is attached, so it must run before build().
        request.getVerb().buildRequest(httpRequestBuilder, body);


        final Request httpRequest = httpRequestBuilder.build();
        final Call call = httpClient.newCall(httpRequest);

        Response response = null;

        try {
            // execute() blocks the calling thread until the reply arrives, which is why the method
            // is marked for worker threads.
            okhttp3.Response httpResponse = call.execute();
            response = Response.fromResponse(httpResponse);

            if (httpResponse != null) {
                // && binds tighter than ||, so success is any 2xx or exactly 304; e.g. 204 and 304
                // are returned, while 302 and 404 are thrown.
                if (httpResponse.code() >= 200 && httpResponse.code() < 300 || httpResponse.code() == 304) {
                    return response;
                } else {

                    String errorBodyString = null;
                    try {
                        // The error text only enriches the message; a failed read leaves it null,
                        // and the finally closes the body either way.
                        errorBodyString = httpResponse.body() == null ? null : httpResponse.body().string();
                    } catch (IOException ignored) {
                    } finally {
                        Closeables.close(httpResponse.body());
                    }

                    throw NetworkException.createFromServerError("Returned status code " + httpResponse.code() + ", for request " + httpResponse.toString() + " , full output = " + (errorBodyString != null ? errorBodyString : ""));
                }
            } else {
                throw NetworkException.createFromServerError("Response null");
            }
        } catch (NetworkException e) {
            logger.warn(TAG, e, "Network exception");
            Closeables.close(response);
            throw e;

        } catch (SSLException e) {
            // SSLException is a subclass of IOException, so this handler must stay ahead of the
            // IOException one or it could never run; TLS failures get code 16.
            logger.warn(TAG, e, "SSLException while calling network");
            Closeables.close(response);

            throw new NetworkException(
                    16,
                    e.getMessage(),
                    e
            );

        } catch (IOException e) {
            // Remaining I/O failures, such as a dropped connection or a socket timeout, get code
            // 2.
            logger.warn(TAG, e, "IOException while calling network");
            Closeables.close(response);

            throw new NetworkException(
                    2,
                    e.getMessage(),
                    e
            );

        } catch (Exception e) {
            // Any other exception is rethrown unchanged after the response is released.
            Closeables.close(response);
            throw e;
        }
    }
}
