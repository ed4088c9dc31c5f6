package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import com.garlemex.android.ui.activity.LauncherActivity;
import com.garlemex.feature.home.TabBarActivity;

import deezer.android.app.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The home screen's members, from its component, as the screen uses them. */
@RunWith(RobolectricTestRunner.class)
public class TabBarComponentTest {
    private final List<Integer> selectedTabs = new ArrayList<>();
    private Application app;

    @Subscribe
    public void onTabSelected(TabBarStore.TabSelected event) {
        selectedTabs.add(event.tabType);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Starts the app's launcher and then the home screen that it opened. */
    private ActivityController<TabBarActivity> startHome() {
        Intent main = new Intent(Intent.ACTION_MAIN).setClassName(app, LauncherActivity.class.getName());
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class, main).setup();
        idleUntil(() -> launcher.get().isFinishing());
        Intent home = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            home = home == null ? next : home;
        }
        return Robolectric.buildActivity(TabBarActivity.class, home).setup();
    }

    @Test
    public void homeTakesItsStateFromItsComponent() throws Exception {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        ActivityController<TabBarActivity> home = startHome();
        TabBarViewModel viewModel = home.get().viewModel;
        ViewGroup tabBar = (ViewGroup) home.get().findViewById(R.id.tab_bar);
        assertEquals(viewModel.tabBarItems.tabs.length, tabBar.getChildCount());
        // The screen's selection goes through the view model's store onto the app's event bus.
        tabBar.getChildAt(2).performClick();
        assertEquals(viewModel.tabBarItems.tabs[2].tabType, (int) selectedTabs.get(selectedTabs.size() - 1));
        // The presenter keeps the Play services client connected while the screen shows.
        assertTrue(viewModel.presenter.googleApiClient.isConnected());
        home.pause().stop();
        assertFalse(viewModel.presenter.googleApiClient.isConnected());
    }

    @Test
    public void withoutPlayServicesTheClientStaysDisconnected() throws Exception {
        assertFalse(startHome().get().viewModel.presenter.googleApiClient.isConnected());
    }
}
