package unnamed;

import android.support.v4.app.NotificationManagerCompat;

import deezer.android.app.DZMidlet;

/**
 * Tells whether the app may post notifications.
 */
public final class PushNotificationHelper {
    /** False when the user blocked the app's notifications in the system settings. */
    public final boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(DZMidlet.instance).areNotificationsEnabled();
    }

    @Override
    public final String toString() {
        return "PushNotificationHelper{notificationsEnabled=" + areNotificationsEnabled() + "}";
    }
}
