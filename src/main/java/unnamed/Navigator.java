package unnamed;

import android.content.Context;

/** Opens the app's deep links on their screens (through ExternalLinkOpener). */
public final class Navigator {
    public final void open(Context context, DeepLink deepLink) {
        ExternalLinkOpener.open(context, deepLink.uri.toString(), deepLink.extras);
    }
}
