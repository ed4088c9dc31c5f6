package unnamed;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Keeps the home screen's Play services client connected while the screen shows, where Play
 * services are installed.
 */
public final class TabBarPresenter {
    final GoogleApiClient googleApiClient;
    public HostContext hostContext;

    TabBarPresenter(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
    }

    public final void start() {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.hostContext.activity) == 0) {
            this.googleApiClient.connect();
        }
    }

    public final void stop() {
        this.googleApiClient.disconnect();
    }
}
