package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaBrowserCompat;

import java.util.Collections;

/**
 * Defines a {@link MenuProvider} which returns an empty array for the requested menu page.
 */
public final class EmptyMenuProvider implements MenuProvider {

    @Nullable
    @Override
    public SourceListener<?> loadChildren(@NonNull ResultSender<MediaBrowserCompat.MediaItem> resultSender) {
        // The result is sent synchronously, so null is returned and there is nothing to
        // unsubscribe.
        resultSender.sendResult(Collections.emptyList());
        return null;
    }

    @Override
    public void unsubscribe(@NonNull SourceListener<?> response) { }
}
