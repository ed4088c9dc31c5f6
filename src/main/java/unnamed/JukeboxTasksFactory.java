package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The jukebox type's controller: the app's own player, which the app component holds.
 */
final class JukeboxTasksFactory implements ControllerFactory {

    @NonNull
    @Override
    public Player createController(@NonNull Context context, @NonNull AppComponent appComponent, @NonNull ControllerConfig controllerManager,
            @NonNull Preferences preferences, @NonNull EventBusPoster eventBusPoster, @NonNull PlaybackSources repository,
            @NonNull PlayerSettings settings) {
        return appComponent.playerController;
    }
}
