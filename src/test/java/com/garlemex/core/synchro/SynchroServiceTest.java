package com.garlemex.core.synchro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SynchroServiceTest {
    /** The service's own thread, which runs its idle check. */
    private static Looper serviceLooper() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if ("SynchroService".equals(looper.getThread().getName())) {
                return looper;
            }
        }
        throw new AssertionError("no SynchroService thread");
    }

    @Test
    public void progressShowsInTheForegroundUntilNoTrackIsLeftToDownload() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<SynchroService> controller = Robolectric.buildService(SynchroService.class, SynchroService.createIntent(app)).create();
        SynchroService service = ((SynchroService.LocalBinder) controller.get().onBind(SynchroService.createIntent(app))).getService();

        service.updateProgress(10, 4);
        assertEquals(19842004, shadowOf(service).getLastForegroundNotificationId());
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(19842004);
        assertEquals(10, shown.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertEquals(4, shown.extras.getInt(Notification.EXTRA_PROGRESS));

        // 15 s with no more progress and no track pending: the notification goes.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis());
        shadowOf(serviceLooper()).idleFor(Duration.ofSeconds(16));
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(19842004));
        assertTrue(shadowOf(service).isForegroundStopped());
    }
}
