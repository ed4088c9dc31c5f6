/*
 * Cache filter that accepts a media request exactly when the connection monitor reports a
 * connection. Non-track requests return early, and track requests fall through to the same true
 * result.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

public class OfflineTrackFilter implements CacheFilter {
	private static final String TAG = OfflineTrackFilter.class.getCanonicalName();

	@NonNull
	private final ConnectionMonitor connectivity;

	public OfflineTrackFilter(@NonNull final Context context) {
		connectivity = AppContainer.getConnectionMonitor(context);
	}

	@Override
	public final boolean accept(@NonNull final MediaKey request) {
		boolean accepted = true;
		if (!connectivity.isConnected()) {
			accepted = false;
		} else if (!"track".equals(request.getType())) {
			return true;
		}
		return accepted;
	}
}
