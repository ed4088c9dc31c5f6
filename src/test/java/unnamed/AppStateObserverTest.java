package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.app.Activity;
import android.content.pm.PackageInfo;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStateObserverTest {
    private static List<String> interactions() throws Exception {
        List<String> states = new ArrayList<>();
        for (Event event : AnalyticsProvider.getTracker().getPending()) {
            if (event.name.equals("mob_interaction")) {
                states.add(event.params.getString("event"));
            }
        }
        return states;
    }

    @Test
    public void appComingToForegroundAndGoingToBackgroundIsLoggedOnce() throws Exception {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        first.pause().stop();
        assertEquals(1, interactions().size());
        second.pause().stop();
        first.start();
        assertEquals(Arrays.asList("foreground", "background", "foreground"), interactions());
    }

    private static JSONObject params(String name) {
        for (Event event : AnalyticsProvider.getTracker().getPending()) {
            if (event.name.equals(name)) {
                return event.params;
            }
        }
        return null;
    }

    @Test
    public void firstForegroundLogsTheDeviceDetailsEncryptedAndTheTrackingId() throws Exception {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        Robolectric.buildActivity(Activity.class).setup();
        idleUntil(() -> params("mob_inf") != null && params("mob_adid") != null);
        String extra = params("mob_inf").getString("extra");
        assertTrue(extra.matches("([0-9a-f]{32})+"));
        assertFalse(extra.contains("hardware"));
        assertFalse(params("mob_adid").getString("distinct_id").isEmpty());
    }
}
