package com.garlemex.analytics.adjust;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.adjust.sdk.Adjust;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import unnamed.AnalyticsProvider;
import unnamed.Event;

@RunWith(RobolectricTestRunner.class)
public class AdjustInstallReceiverTest {
    @Test
    public void installReferrerReachesTheAppAdjustAndAnalytics() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String referrer = "utm_source=store&app_id=77";
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
        shadowOf(Looper.getMainLooper()).idle();

        List<Event> events = AnalyticsProvider.getTracker().getPending();
        assertEquals("mobile_install", events.get(0).name);
        assertEquals("store", events.get(0).params.getString("utm_source"));
        assertEquals("77", events.get(0).params.getString("app_id"));

        Field adjustReferrer = Adjust.getDefaultInstance().getClass().getDeclaredField("referrer");
        adjustReferrer.setAccessible(true);
        assertEquals(referrer, adjustReferrer.get(Adjust.getDefaultInstance()));
        assertEquals(referrer, app.getSharedPreferences("gaInstallData", 0).getString("referrer", null));
    }
}
