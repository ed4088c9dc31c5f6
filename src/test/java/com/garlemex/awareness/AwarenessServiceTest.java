package com.garlemex.awareness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garlemex.android.ui.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AnalyticsProvider;
import unnamed.Event;

@RunWith(RobolectricTestRunner.class)
public class AwarenessServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void fence(String key, int state) {
        Intent intent = new Intent(app, AwarenessService.class).putExtra("fence_key", key).putExtra("fence_state", state);
        Robolectric.buildIntentService(AwarenessService.class, intent).create().handleIntent();
    }

    @Test
    public void headphonesPluggedPostsTheNotificationWhoseClickIsCounted() {
        fence("headphones", 2);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Intent click = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(LauncherActivity.class.getName(), click.getComponent().getClassName());

        Robolectric.buildActivity(LauncherActivity.class, click).create();
        List<Event> events = AnalyticsProvider.getTracker().getPending();
        assertEquals("notification_click", events.get(events.size() - 1).name);
    }

    @Test
    public void noNotificationWhilePlayingOrTurnedOffAndUnpluggingRemovesIt() {
        manager.notify(412, new Notification());
        fence("headphones", 2);
        assertNull(shadowOf(manager).getNotification(5713));
        manager.cancel(412);

        app.getSharedPreferences("config", 0).edit().putBoolean("awareness_notification_off", true).commit();
        fence("headphones", 2);
        assertNull(shadowOf(manager).getNotification(5713));
        app.getSharedPreferences("config", 0).edit().clear().commit();

        fence("headphones", 2);
        assertNotNull(shadowOf(manager).getNotification(5713));
        fence("headphones", 1);
        assertNull(shadowOf(manager).getNotification(5713));
    }
}
