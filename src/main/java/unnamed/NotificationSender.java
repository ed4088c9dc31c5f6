package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import deezer.android.app.R;

/**
 * Builds one of the app's notifications, under the app's name and icon, and posts it under its id.
 */
public final class NotificationSender {
    private final Context context;
    private final int id;
    public final NotificationCompat.Builder builder;

    public NotificationSender(Context context, int id) {
        this.context = context;
        this.id = id;
        this.builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setAutoCancel(true);
    }

    public final NotificationSender setContentIntent(PendingIntent contentIntent) {
        this.builder.setContentIntent(contentIntent);
        return this;
    }

    public final NotificationSender setContentText(CharSequence text) {
        this.builder.setContentText(text);
        return this;
    }

    /** Posts the notification, replacing any that the app posted under the same id. */
    public final void show() {
        NotificationManagerCompat.from(this.context).notify(this.id, this.builder.build());
    }

    /** Set on each build: the notification's default sound, light and vibration flags. */
    public int defaults;
    public boolean autoCancel = true;

    public final NotificationSender withIcon(int icon) {
        this.builder.setSmallIcon(icon);
        return this;
    }

    public final NotificationSender withTitle(CharSequence title) {
        this.builder.setContentTitle(title);
        return this;
    }

    public final NotificationSender withProgress(int max, int progress, boolean indeterminate) {
        this.builder.setProgress(max, progress, indeterminate);
        return this;
    }

    public final Notification build() {
        return this.builder.setDefaults(this.defaults).setAutoCancel(this.autoCancel).build();
    }

    /** Posts the notification as built now, replacing any under the same id. */
    public final void notifyNow() {
        NotificationManagerCompat.from(this.context).notify(this.id, build());
    }
}
