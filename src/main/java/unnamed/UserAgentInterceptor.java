package unnamed;

import android.support.annotation.NonNull;

/**
 * Adds the given User-Agent header to every request going through the chain.
 */
public final class UserAgentInterceptor implements fwa {
	@NonNull
	private final String userAgent;

	public UserAgentInterceptor(@NonNull final String _userAgent) {
		userAgent = _userAgent;
	}

	@Override
	public final fwh a(@NonNull final fwa$a chain) {
		// The header is set on a copy of the request, and the copy is passed on.
		return chain.a(chain.a().a().a("User-Agent", userAgent).build());
	}
}
