/*
 * Clears the app's alarms whenever this receiver fires, then schedules them again only if the push
 * notification helper reports notifications as enabled; otherwise it only logs.
 */
package com.garlemex.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AlarmHelper;
import unnamed.Logger2;
import unnamed.PushNotificationHelper;

public class AlarmBootBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = AlarmBootBroadcastReceiver.class.getCanonicalName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.log();
        // Cancel any pending alarms before scheduling them again
        AlarmHelper.cancelAlarms(context);
        PushNotificationHelper pushNotifHelper = new PushNotificationHelper();
        // Alarms exist to post notifications, so when notifications are off they are left
        // cancelled rather than re-armed.
        if (pushNotifHelper.areNotificationsEnabled()) {
            Logger2.log();
            AlarmHelper.scheduleAlarms(context);
        } else {
            new StringBuilder("onReceive, notification not available, pushNotifHelper : ").append(pushNotifHelper);
            Logger2.log();
        }
    }
}
