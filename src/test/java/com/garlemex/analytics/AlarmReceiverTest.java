package com.garlemex.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import unnamed.AlarmHelper;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootSchedulesTheAlarmClockAgainAndItOpensTheFlow() {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.HOUR_OF_DAY, -1);
        AlarmHelper.setAlarm(app, time, new long[]{time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), 0});
        alarms.getScheduledAlarms().clear();

        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(4, fired.getIntExtra("intent_alarm_type", -1));

        broadcast(fired);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("deezer://www.garlemex.com/flow?external=true", opened.getDataString());
        assertNull(PendingIntent.getBroadcast(app, 4, fired, PendingIntent.FLAG_NO_CREATE));
    }

    @Test
    public void notificationAlarmPostsItsTextAndComesBackADayLater() {
        Intent intent = new Intent(app, AlarmReceiver.class).putExtra("intent_alarm_type", 1)
                .putExtra("intent_alarm_message", "New releases for you")
                .putExtra("intent_alarm_utm", "deezer://www.garlemex.com/album/42");
        PendingIntent.getBroadcast(app, 1, intent, 0);
        broadcast(intent);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(67453);
        assertEquals("New releases for you", shadowOf(notification).getContentText());
        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("deezer://www.garlemex.com/album/42", click.getDataString());
        assertEquals(app.getPackageName(), click.getPackage());
        assertTrue(alarms.getNextScheduledAlarm().getTriggerAtMs() > System.currentTimeMillis() + 23 * 3600 * 1000L);
    }

    @Test
    public void alarmWithoutTextOrWithNotificationsBlockedPostsNothing() {
        broadcast(new Intent(app, AlarmReceiver.class).putExtra("intent_alarm_type", 1).putExtra("intent_alarm_utm", "deezer://x"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(false);
        broadcast(new Intent(app, AlarmReceiver.class).putExtra("intent_alarm_type", 1)
                .putExtra("intent_alarm_message", "hi").putExtra("intent_alarm_utm", "deezer://x"));
        assertEquals(0, shadowOf(manager).size());
        assertNull(alarms.getNextScheduledAlarm());
    }
}
