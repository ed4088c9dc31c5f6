package unnamed;

import android.net.Uri;

/**
 * The address of a track's preview: the path that the API gives, on the app's media host (the API
 * server of the settings).
 */
final class PreviewUrls {
    private PreviewUrls() {
    }

    static String build(String preview) {
        return Uri.parse(AppConfig.getBaseUrl()).buildUpon().appendEncodedPath(preview).build().toString();
    }
}
