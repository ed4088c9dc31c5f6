package unnamed;

import android.net.Uri;

/** A link of the app's that can be opened on its screen. */
public class DeepLink {
    public final Uri uri;

    public DeepLink(Uri uri) {
        this.uri = uri;
    }
}
