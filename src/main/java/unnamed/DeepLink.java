package unnamed;

import android.net.Uri;
import android.os.Bundle;

/** A link of the app's that can be opened on its screen, with the extras that its screen is opened with. */
public class DeepLink {
    public final Uri uri;
    public final Bundle extras = new Bundle();

    public DeepLink(Uri uri) {
        this.uri = uri;
    }
}
