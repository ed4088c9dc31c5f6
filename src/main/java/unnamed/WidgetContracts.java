/*
 * Contracts between the widget pieces: an update listener fed with playback data, a
 * register/release lifecycle, and the view that AppWidgetPlayer implements.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.support.annotation.NonNull;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public interface WidgetContracts {
    interface UpdateListener {
        /**
         * Receives the state and metadata for the given widget IDs; the overload below receives
         * the IDs alone.
         */
        void onUpdate(@NonNull PlaybackStateCompat playbackState, @NonNull MediaMetadataCompat metadata, @NonNull Integer[] widgetIds);

        void onUpdate(@NonNull Integer[] widgetIds);
    }

    interface PlayerLifecycle<AContext extends MediaContext> {
        void registerReceiver();

        void release();
    }

    interface WidgetPlayerView<T extends MediaContext> extends Injector<T> {
        @NonNull
        AppWidgetManager getAppWidgetManager();

        int getDefaultIconId();

        @NonNull
        UpdateListener getUpdateListener();

        @NonNull
        ComponentName getComponentName();
    }

}
