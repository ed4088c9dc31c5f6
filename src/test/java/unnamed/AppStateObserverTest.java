package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
}
