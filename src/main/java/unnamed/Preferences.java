package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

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

    /** Values not yet written: they are written together by {@link #commit()}. */
    private SharedPreferences.Editor editor;

    private synchronized SharedPreferences.Editor edit() {
        if (this.editor == null) {
            this.editor = this.store.edit();
        }
        return this.editor;
    }

    public final boolean contains(String key) {
        return this.store.contains(key);
    }

    /** The array stored under the key, or null when there is none. */
    public final String[] getStringArray(String key) {
        String stored = this.store.getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(stored);
            String[] values = new String[array.length()];
            for (int i = 0; i < values.length; i++) {
                values[i] = array.getString(i);
            }
            return values;
        } catch (JSONException e) {
            return null;
        }
    }

    public final void putStringArray(String key, String[] values) {
        edit().putString(key, new JSONArray(java.util.Arrays.asList(values)).toString());
    }

    public final void remove(String key) {
        edit().remove(key);
    }

    /** Writes the values put and removed since the last commit. */
    public final synchronized void commit() {
        if (this.editor != null) {
            this.editor.commit();
            this.editor = null;
        }
    }

    /** Writes the values put and removed since the last commit, in the background. */
    public final synchronized void apply() {
        if (this.editor != null) {
            this.editor.apply();
            this.editor = null;
        }
    }

    /** The key that marks the flow welcome screen as seen by the user. */
    public static String keyFor(UserProvider user) {
        return "flow_welcome_seen_" + user.getUserId();
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.store.getBoolean(key, defaultValue);
    }

    public final void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    /** Whether the details of the store's product with this sku are kept. */
    public final boolean isCached(String sku) {
        return this.store.contains("product_" + sku);
    }

    /** The kept details of the store's product with this sku, or the default when none are. */
    public final String getProduct(String sku, String defaultValue) {
        return this.store.getString("product_" + sku, defaultValue);
    }

    public final void putInt(String key, int value) {
        edit().putInt(key, value);
    }

    public final int getInt(String key, int defaultValue) {
        return this.store.getInt(key, defaultValue);
    }

    public final String getString(String key) {
        return this.store.getString(key, null);
    }

    public final void put(String key, String value) {
        edit().putString(key, value);
    }
}
