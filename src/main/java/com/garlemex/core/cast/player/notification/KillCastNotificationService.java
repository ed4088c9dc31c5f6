package com.garlemex.core.cast.player.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Runs while the cast player is the one in use, so that the app's cast notification goes when the
 * user removes the app's task: no cast session is left to control from it.
 */
public class KillCastNotificationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // The jukebox components are off while casting: the app's notifications are the cast's.
        NotificationManagerCompat.from(this).cancelAll();
        stopSelf();
    }

    /** Started, never bound. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
