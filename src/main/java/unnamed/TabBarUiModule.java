package unnamed;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The home screen's own objects: its host and the Play services client that it keeps connected.
 */
public final class TabBarUiModule {
    final Activity activity;

    public TabBarUiModule(Activity activity) {
        this.activity = activity;
    }

    final HostContext provideHostContext() {
        return new HostContext(this.activity);
    }

    final GoogleApiClient provideGoogleApiClient() {
        return new GoogleApiClient.Builder(this.activity).build();
    }
}
