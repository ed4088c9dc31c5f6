package unnamed;

import android.app.PendingIntent;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Contracts between the player's notification and the media context that shows it.
 */
public interface NotificationContract {
    /** What the notification is shown with: its manager, the intents of its buttons and their icons. */
    interface NotificationProvider<AContext extends MediaContext> extends Injector<AContext> {
        @NonNull
        NotificationManagerCompat getNotificationManager();

        PendingIntent getPauseIntent();

        PendingIntent getStopIntent();

        PendingIntent getPlayIntent();

        PendingIntent getPreviousIntent();

        PendingIntent getNextIntent();

        /** Sent when the notification is dismissed. */
        PendingIntent getStopForegroundIntent();

        @DrawableRes
        int getStopForegroundIcon();

        @DrawableRes
        int getPlayIcon();

        @DrawableRes
        int getStopIcon();

        @DrawableRes
        int getPreviousIcon();

        @DrawableRes
        int getNextIcon();

        @DrawableRes
        int getPauseIcon();
    }

    /** The notification's life: shown while the player plays, the service in the foreground meanwhile. */
    interface ForegroundListener<AContext extends MediaContext> extends WidgetContracts.PlayerLifecycle<AContext> {
        /** Leaves the foreground; true keeps the notification. */
        void setForeground(boolean keepNotification);
    }
}
