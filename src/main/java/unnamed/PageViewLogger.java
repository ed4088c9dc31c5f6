package unnamed;

import android.app.Activity;

import deezer.android.app.DZMidlet;

public final class PageViewLogger {
    private PageViewLogger() {
    }

    /** Counts a view of the page. */
    public static void log(Activity activity, String page) {
        DZMidlet.from(activity).getAppComponent().getEventTracker().log("page_view", new String[] {"page", page});
    }
}
