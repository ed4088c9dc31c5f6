package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The cast type's controller: a player of its own beside the app's, that keeps the queue and the
 * state of what plays on the cast device (no cast device is reached from here).
 */
final class CastTasksFactory implements ControllerFactory {

    @NonNull
    @Override
    public Player createController(@NonNull Context context, @NonNull AppComponent appComponent, @NonNull ControllerConfig controllerManager,
            @NonNull Preferences preferences, @NonNull EventBusPoster eventBusPoster, @NonNull PlaybackSources repository,
            @NonNull PlayerSettings settings) {
        return new PlayerController();
    }
}
