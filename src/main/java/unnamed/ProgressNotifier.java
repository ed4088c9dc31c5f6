package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Keeps which notification cards were shown to the user. */
public final class ProgressNotifier {
    private static final Set<String> DISPLAYED = Collections.synchronizedSet(new HashSet<String>());

    private ProgressNotifier() {
    }

    public static void markDisplayed(String id) {
        DISPLAYED.add(id);
    }

    /** The page of the kind was shown for the value (the offers page for the account's offer). */
    public static void report(String kind, String value) {
        markDisplayed(kind + ":" + value);
    }

    /** The web page at the address was shown. */
    public static void notifyUrl(String url) {
        markDisplayed(url);
    }

    /** The screen of the name was shown. */
    public static void report(String screen) {
        markDisplayed(screen);
    }

    /** The page of the name was answered: it counts as shown. */
    public static void finish(String pageName) {
        markDisplayed(pageName);
    }
}
