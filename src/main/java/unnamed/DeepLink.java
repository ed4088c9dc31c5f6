package unnamed;

import android.net.Uri;

/** A link of the app's that can be opened on its screen. */
public final class DeepLink {
    public final Uri uri;

    DeepLink(Uri uri) {
        this.uri = uri;
    }
}
