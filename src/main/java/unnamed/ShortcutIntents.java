package unnamed;

import android.content.Intent;

/**
 * The intents of the app's launcher shortcuts.
 */
public final class ShortcutIntents {
    private ShortcutIntents() {
    }

    /** The "play" shortcut, which starts the user's flow. */
    public static Intent create() {
        return new Intent("deezer.android.app.SHORTCUT_PLAY").setClassName("deezer.android.app",
                "com.garlemex.android.ui.activity.LauncherActivity");
    }
}
