package unnamed;

import com.garlemex.core.api.sponge.UpdateUserDataService;

import deezer.android.app.DZMidlet;

/**
 * What the app runs once it is set up for the logged-in user: the sync of his data.
 */
public final class StartupTasks {
    public final void start() {
        String userId = LicenceManager.getUserId();
        if (userId != null) {
            UpdateUserDataService.start(DZMidlet.instance, userId);
        }
    }
}
