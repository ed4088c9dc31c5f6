/*
 * Handles a fired alarm according to the integer extra intent_alarm_type. Type 4 cancels the
 * alarms and opens a browser view outside the app. Any other type, if notifications are still
 * enabled, posts a notification whose tap follows a deep link built from the intent_alarm_utm
 * extra, then schedules the next alarm of the same type, so each shown notification arms the next
 * one.
 */
package com.garlemex.analytics;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import unnamed.AlarmHelper;
import unnamed.AppContainer;
import unnamed.BrowserIntentBuilder;
import unnamed.BrowserIntentOptions;
import unnamed.DeepLinkIntentBuilder;
import unnamed.Logger2;
import unnamed.NotificationSender;
import unnamed.PushNotificationHelper;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = AlarmReceiver.class.getCanonicalName();

    @Override
    public void onReceive(Context context, Intent intent) {
        int alarmType = intent.getIntExtra("intent_alarm_type", -1);
        // A missing extra reads as -1 and falls through to the notification branch, where the
        // later -1 check rejects it.
        if (alarmType != -1 && alarmType == 4) {
            AlarmHelper.cancelAlarms(context);
            BrowserIntentBuilder builder = new BrowserIntentBuilder();
            ((BrowserIntentOptions) builder).openExternal = true;
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, builder.build());
            // Starting an activity from a receiver's context requires a new task flag, since there
            // is no calling activity stack.
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(browserIntent);
        } else {
            PushNotificationHelper pushNotifHelper = new PushNotificationHelper();
            // We should check if notifications are still OK
            if (pushNotifHelper.areNotificationsEnabled()) {
                String alarmText = intent.getStringExtra("intent_alarm_message");
                String utm = intent.getStringExtra("intent_alarm_utm");
                // Type, message and utm must all be present. For example, an empty utm skips both
                // the notification and scheduleNextAlarm, so no further alarm of this type is
                // planned here.
                if (alarmType != -1 && !TextUtils.isEmpty(alarmText) && !TextUtils.isEmpty(utm)) {
                    new StringBuilder("onReceive, alarmType : ").append(alarmType).append(", text : ").append(alarmText).append(", utm : ").append(utm);
                    Logger2.log();
                    DeepLinkIntentBuilder builder = new DeepLinkIntentBuilder();
                    builder.uri = Uri.parse(utm);
                    // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this
                    // intent's new extras instead of keeping stale ones.
                    PendingIntent contentIntent = builder.build().getPendingIntent(context, 0, PendingIntent.FLAG_UPDATE_CURRENT, AppContainer.get(context).getAppId());
                    NotificationSender notifSender = new NotificationSender(context, 67453);

                    notifSender.setContentIntent(contentIntent).setContentText(alarmText).show();

                    //Planning next alarm
                    AlarmHelper.scheduleNextAlarm(context, alarmType);


                } else {
                    Logger2.log();
                }
            } else {
                // With notifications disabled nothing is shown and no next alarm is scheduled.
                Logger2.log();
            }
        }
    }
}
