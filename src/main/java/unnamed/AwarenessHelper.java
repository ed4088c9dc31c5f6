package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;

import com.garlemex.android.ui.activity.LauncherActivity;

import deezer.android.app.R;

/**
 * Posts and removes the notification offered when headphones are plugged in; tapping it starts the
 * app through LauncherActivity, which counts the click.
 */
public final class AwarenessHelper {
    static final int NOTIFICATION_ID = 5713;

    private AwarenessHelper() {
    }

    public static void showNotification(Context context) {
        Intent intent = new Intent(context, LauncherActivity.class)
                .setAction(Intent.ACTION_MAIN)
                .putExtra("EXTRA_AWARENESS_HEADPHONE_NOTIFICATION", true);
        PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        new NotificationSender(context, NOTIFICATION_ID)
                .setContentIntent(contentIntent)
                .setContentText(context.getString(R.string.awareness_headphones))
                .show();
    }

    public static void dismissNotification(Context context) {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }
}
