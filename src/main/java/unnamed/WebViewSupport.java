package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Tells whether the device can show web pages: without a web view, its cookie manager fails.
 */
public final class WebViewSupport {
    private WebViewSupport() {
    }

    public static void check(Context context) {
        CookieManager.getInstance();
    }
}
