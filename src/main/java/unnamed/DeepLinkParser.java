package unnamed;

import android.net.Uri;

import com.garlemex.navigation.deeplink.DeepLinkException;

/** Reads an address as one of the app's deep links, through the app's link resolver. */
public final class DeepLinkParser {
    private final Navigator linkResolver;

    public DeepLinkParser(Navigator linkResolver) {
        this.linkResolver = linkResolver;
    }

    public final DeepLink parse(Uri uri, boolean fromApp) throws DeepLinkException {
        return new DeepLinkBuilder(this.linkResolver).build(uri, fromApp);
    }
}
