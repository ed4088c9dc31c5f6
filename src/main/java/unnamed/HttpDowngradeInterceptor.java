/*
 * When forceHttp is set, the URL text of each request has "https" replaced with "http" before the
 * request is passed on. Otherwise requests are forwarded unchanged.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpDowngradeInterceptor implements Interceptor {
    public boolean forceHttp = false;

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        if (forceHttp) {
            originalRequest = originalRequest.newBuilder().url(originalRequest.url().toString().replace("https", "http")).build();
        }
        return chain.proceed(originalRequest);
    }

}
