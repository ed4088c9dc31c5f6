package unnamed;

import android.net.Uri;

/**
 * Intents that open one of the app's own links in the app.
 */
public final class InternalIntents {
    private InternalIntents() {
    }

    public static DeepLinkIntentBuilder.DeepLink from(Uri link) {
        DeepLinkIntentBuilder builder = new DeepLinkIntentBuilder();
        builder.uri = link;
        return builder.build();
    }
}
