package unnamed;

import android.content.res.Resources;

import deezer.android.app.DZMidlet;

/**
 * The app's texts by key ("tab.home.uppercase"): the string resource of that name, with dots read
 * as underscores; a key that has no text yet reads as itself.
 */
public final class StringResources {
    private StringResources() {
    }

    public static String get(String key) {
        Resources resources = DZMidlet.instance.getResources();
        int id = resources.getIdentifier(key.replace('.', '_').replace('-', '_'), "string", DZMidlet.instance.getPackageName());
        return id == 0 ? key : resources.getString(id);
    }

    /** The string of the key, formatted with the arguments. */
    public static String get(String key, Object... args) {
        return String.format(get(key), args);
    }

    /** The string of the key, formatted with the values. */
    public static String format(String key, String[] values) {
        return String.format(get(key), (Object[]) values);
    }

    public static String getString(String key) {
        return get(key);
    }

    public static CharSequence getText(String key) {
        return get(key);
    }
}
