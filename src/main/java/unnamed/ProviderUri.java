package unnamed;

import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * An address of the audio queue provider that its readers and writers are given.
 */
public final class ProviderUri {
    @NonNull
    public final Uri uri;

    public ProviderUri(@NonNull Uri uri) {
        this.uri = uri;
    }
}
