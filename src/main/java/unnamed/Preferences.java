package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import deezer.android.app.DZMidlet;

/**
 * The app's own settings store, one for the whole app, kept in the application's preferences.
 */
public final class Preferences {
    private static Preferences instance;
    private final Context context;
    final SharedPreferences store;

    private Preferences(Context context) {
        this.context = context;
        this.store = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static Preferences getInstance() {
        return getInstance(DZMidlet.instance);
    }

    public static synchronized Preferences getInstance(Context context) {
        // One store per running application: a new application gets its own.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new Preferences(context.getApplicationContext());
        }
        return instance;
    }
}
