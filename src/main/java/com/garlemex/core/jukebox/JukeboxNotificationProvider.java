package com.garlemex.core.jukebox;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.view.KeyEvent;

import unnamed.MediaContext;
import unnamed.NotificationContract;

/**
 * What the player's notification is shown with: its buttons send the media keys to the player
 * service, dismissing it sends the stop foreground broadcast.
 */
final class JukeboxNotificationProvider implements NotificationContract.NotificationProvider<MediaContext> {
    private final Context context;

    JukeboxNotificationProvider(Context context) {
        this.context = context;
    }

    private PendingIntent mediaKey(int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(this.context, JukeboxService.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return PendingIntent.getService(this.context, keyCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void inject(@NonNull MediaContext target) {
        // The intents are made with the service's own context: nothing to take from the target.
    }

    @NonNull
    @Override
    public NotificationManagerCompat getNotificationManager() {
        return NotificationManagerCompat.from(this.context);
    }

    @Override
    public PendingIntent getPauseIntent() {
        return mediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
    }

    @Override
    public PendingIntent getStopIntent() {
        return mediaKey(KeyEvent.KEYCODE_MEDIA_STOP);
    }

    @Override
    public PendingIntent getPlayIntent() {
        return mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
    }

    @Override
    public PendingIntent getPreviousIntent() {
        return mediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
    }

    @Override
    public PendingIntent getNextIntent() {
        return mediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
    }

    @Override
    public PendingIntent getStopForegroundIntent() {
        return PendingIntent.getBroadcast(this.context, 0, new Intent("com.garlemex.jukebox.stop_foreground")
                .setPackage(this.context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
    }

    // The controller pairs these getters crosswise with its buttons (its constructor says so):
    // each returns the icon of the button that it is read for.

    @Override
    public int getStopForegroundIcon() {
        return R.drawable.notification_icon;
    }

    @Override
    public int getPlayIcon() {
        return R.drawable.jukebox_widget_pause;
    }

    @Override
    public int getStopIcon() {
        return R.drawable.jukebox_widget_stop;
    }

    @Override
    public int getPreviousIcon() {
        return R.drawable.jukebox_widget_next;
    }

    @Override
    public int getNextIcon() {
        return R.drawable.jukebox_widget_previous;
    }

    @Override
    public int getPauseIcon() {
        return R.drawable.jukebox_widget_play;
    }
}
