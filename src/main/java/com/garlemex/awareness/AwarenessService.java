/*
 * Reacts to Google Awareness fence callbacks, which arrive as intents handled one at a time on the
 * IntentService worker thread. It acts only on the "headphones" value read from the intent's fence
 * state. When that state equals FenceState.TRUE, it decides whether playback is already running:
 * on API 23 and above by scanning this app's active notifications for a fixed id, and on older
 * versions by asking the player for its state. It shows a notification only when nothing plays and
 * a configuration setting is off. Any other state dismisses that notification.
 */
package com.garlemex.awareness;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.google.android.gms.awareness.fence.FenceState;

import unnamed.AnalyticsProvider;
import unnamed.AwarenessHelper;
import unnamed.PlayerController;

public class AwarenessService extends IntentService {

    private static final String TAG = AwarenessService.class.getSimpleName();

    /**
     * IntentService uses this name for its worker thread.
     */
    public AwarenessService() {
        super(TAG);
    }

    @Override protected void onHandleIntent(Intent intent) {
        // A null intent carries no fence state, so there is nothing to act on.
        if (intent == null) {
            return;
        }
        FenceState state = FenceState.a(intent);
        // Only the "headphones" case is handled; any other string falls through without any
        // action.
        switch (state.b()) {
            case "headphones":
                switch (state.a()) {
                    case FenceState.TRUE:
                        // headset plugged
                        boolean deezerIsPlaying = false;
                        // NotificationManager.getActiveNotifications exists only from API 23 (M),
                        // so older devices must rely on the player state instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                            if (manager != null) {
                                StatusBarNotification[] list = manager.getActiveNotifications();
                                if (list != null) {
                                    for (StatusBarNotification sbn : list) {
                                        // Any one of this app's active notifications with this id
                                        // is enough to count as playing.
                                        if (sbn.getId() == 412) {
                                            deezerIsPlaying = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        else {
                            // state 3 is playing
                            deezerIsPlaying = PlayerController.getInstance().getPlayer().getState() == 3;
                        }
                        // Both conditions must hold: no playback is detected and the configuration
                        // setting is disabled.
                        if (!deezerIsPlaying && !AnalyticsProvider.getConfig().settings.isEnabled()) {
                            AwarenessHelper.showNotification(this);
                        }
                        break;
                    // Every state other than TRUE lands here, so the notification is withdrawn
                    // whenever the fence is no longer true.
                    default:
                        AwarenessHelper.dismissNotification(this);
                        break;
                }
        }
    }
}
