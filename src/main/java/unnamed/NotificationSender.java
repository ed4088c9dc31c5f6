package unnamed;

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
}
