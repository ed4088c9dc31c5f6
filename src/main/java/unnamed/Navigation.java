package unnamed;

import android.app.Activity;

import java.util.Locale;

/** Opens the pages and actions that a screen leads to. */
public final class Navigation {
    private Navigation() {
    }

    /** Opens the item's page, as its deep link does. */
    public static void openPage(Activity activity, PageArgs pageArgs) {
        ExternalLinkOpener.open(activity, "deezer://www.garlemex.com/" + pageArgs.kind.toLowerCase(Locale.US) + "/" + pageArgs.id);
    }

    /** Counts the action that the user chose at the position, on the listener's screen. */
    public static void showAction(Activity activity, int position, ActionSelectedListener listener) {
        AnalyticsProvider.getTracker().log("action_selected", new String[]{"position", String.valueOf(position)});
    }
}
