/*
 * Sets the User-Agent header on every outgoing request to the string given at construction.
 * OkHttp's header call replaces any value already present.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

import android.support.annotation.NonNull;

public final class UserAgentInterceptor implements Interceptor {
	@NonNull
	private final String userAgent;

	public UserAgentInterceptor(@NonNull final String _userAgent) {
		userAgent = _userAgent;
	}

	@Override
	public final Response intercept(@NonNull final Interceptor.Chain chain) throws IOException {
		return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build());
	}
}
