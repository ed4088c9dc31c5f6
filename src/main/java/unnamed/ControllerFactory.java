/*
 * Declares one factory method that builds a Player from a context, app component, controller
 * config, preferences, event poster, playback sources and settings, none of them null.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

public interface ControllerFactory {

    @NonNull
    Player createController(
            @NonNull Context context,
            @NonNull AppComponent appComponent,
            @NonNull ControllerConfig controllerManager,
            @NonNull Preferences preferences,
            @NonNull EventBusPoster eventBusPoster,
            @NonNull PlaybackSources repository,
            @NonNull PlayerSettings settings);
}
