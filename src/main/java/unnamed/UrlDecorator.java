package unnamed;

import android.net.Uri;

import java.util.Locale;

/**
 * Adds what the app's web pages read to an address: the session, the language, the app's
 * version and the device.
 */
public final class UrlDecorator {
    private UrlDecorator() {
    }

    public static String decorate(String url, boolean session, boolean language, boolean version, boolean device) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (session) {
            builder.appendQueryParameter("sid", SessionStore.getSessionId());
        }
        if (language) {
            builder.appendQueryParameter("lang", Locale.getDefault().getLanguage());
        }
        if (version) {
            builder.appendQueryParameter("app_version", new RequestOrigin(LicenceManager.getContext()).appVersion);
        }
        if (device) {
            builder.appendQueryParameter("device", android.os.Build.MODEL);
        }
        return builder.build().toString();
    }
}
