/*
 * Stand-in for Facebook Audience Network's ad settings (the ad SDK can't be had here): the least
 * time between a native ad's view and its click, and the border of the ad where clicks don't count,
 * from the preferences that the SDK's server would fill (none here: the defaults hold).
 */
package unnamed;

import android.content.Context;

public final class AdConfig {
    private AdConfig() {
    }

    /** In milliseconds; -1 for no check. */
    public static int getMinClickInterval(Context context) {
        return context.getSharedPreferences("FBAdPrefs", Context.MODE_PRIVATE).getInt("minimum_elapsed_time_after_impression", -1);
    }

    /** In percent of the ad's size. */
    public static int getClickBorderPercent(Context context) {
        return context.getSharedPreferences("FBAdPrefs", Context.MODE_PRIVATE).getInt("view_border_percent", 0);
    }
}
