package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

/** The web views' cookies. */
public final class CookieUtils {
    private CookieUtils() {
    }

    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
    }
}
