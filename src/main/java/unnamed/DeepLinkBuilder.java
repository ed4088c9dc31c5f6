package unnamed;

import android.net.Uri;

import com.garlemex.navigation.deeplink.DeepLinkException;

/** Reads a link of the app's: deezer://, http(s):// app links and deezer-query:// searches. */
public final class DeepLinkBuilder {
    private final Navigator navigator;

    public DeepLinkBuilder(Navigator navigator) {
        this.navigator = navigator;
    }

    public DeepLink build(Uri uri, boolean fromApp) throws DeepLinkException {
        String scheme = uri.getScheme();
        if (!"deezer".equals(scheme) && !"deezer-query".equals(scheme) && !"http".equals(scheme) && !"https".equals(scheme)) {
            throw new DeepLinkException("not an app link: " + uri);
        }
        return new DeepLink(uri);
    }
}
