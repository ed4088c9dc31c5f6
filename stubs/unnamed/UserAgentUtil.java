package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Stand-in for ExoPlayer 1's user agent helper (under the name that the app's code gives it):
 * the name given, the app's version and the Android release.
 */
public final class UserAgentUtil {
    private UserAgentUtil() {
    }

    public static String getUserAgent(Context context, String name) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        return name + "/" + version + " (Android " + Build.VERSION.RELEASE + ")";
    }
}
