package unnamed;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaBrowserCompat;

/**
 * Defines an interface whose implementations provide the children of a browsable menu.
 */
public interface MenuProvider {

    /**
     * Icon URIs are built by appending a drawable name to this base, so it must end with a slash.
     */
    @NonNull
    Uri ICON_BASE_URI = Uri.parse("android.resource://media.app.example/drawable/");

    /**
     * Sends the menu items through the sender; returns a handle for a pending load, or null when
     * the result was sent synchronously.
     */
    @Nullable
    SourceListener<?> loadChildren(@NonNull ResultSender<MediaBrowserCompat.MediaItem> resultSender);

    void unsubscribe(@NonNull SourceListener<?> response);
}
