package unnamed;

import android.content.Intent;

import com.garlemex.android.ui.activity.LauncherActivity;

import deezer.android.app.DZMidlet;

/**
 * The intent that opens the app from outside it (a widget, a notification), as its launcher icon does.
 */
public final class LaunchIntents {
    private LaunchIntents() {
    }

    public static Intent create() {
        return new Intent(DZMidlet.instance, LauncherActivity.class)
                .setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
