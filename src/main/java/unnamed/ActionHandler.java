package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Runs a player action, named by its key in {@link ConfigKeys}, on the app's player.
 */
public final class ActionHandler {
    @NonNull
    private final Context context;

    public ActionHandler(@NonNull Context context) {
        this.context = context;
    }

    /** Runs the action of the key; the payload is what it acts on, if anything. */
    public final void handle(@Nullable Object payload, @NonNull String key) {
        PlayerController player = PlayerController.getInstance();
        switch (key) {
            case ConfigKeys.STOP:
                player.stop();
                break;
            case ConfigKeys.SKIP_NEXT:
                player.skipToNext();
                break;
            case ConfigKeys.SKIP_PREVIOUS:
                player.skipToPrevious();
                break;
            default:
                break;
        }
    }
}
