package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import deezer.android.app.DZMidlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {
    @Test
    public void theAppBuildsItsGraphAtStart() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent2 graph = AppContainer.get(app);
        assertSame(graph, graph.appComponent());
        assertSame(app, graph.context());
        assertSame(Preferences.getInstance(), graph.preferences());
        // The monitor reads the network of the context that the graph gave it, once made.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertFalse(graph.connectionMonitor().isDisconnected());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertTrue(graph.connectionMonitor().isDisconnected());
        // One monitor for the app: the API client checks the network through the graph's.
        assertSame(graph.connectionMonitor(), DZMidlet.from(app).components.connectionMonitor);
        // The request layer's component hands on the parent's objects.
        ApplicationComponent requests = AppContainer.get(app).getApplicationComponent();
        assertSame(DZMidlet.from(app).components, requests.appComponentsProvider().get());
        assertSame(app, requests.contextProvider().get());
        assertEquals(AppConfig.getBaseUrl(), requests.remoteApiProvider().get().baseUrl);
        assertSame(graph.remoteApi(), requests.remoteApiProvider().get());
    }

    @Test
    public void aComponentBuildsOnlyWithItsModule() {
        try {
            InjectorComponent.builder().build();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("unnamed.ActionModule must be set", expected.getMessage());
        }
    }

    @Test
    public void eachInjectionTakesAFreshDispatcherOfTheModulesAction() {
        final int[] runs = {0};
        InjectorComponent.ComponentBuilder builder = InjectorComponent.builder();
        builder.module = new ActionModule(new Action2() {
            @Override
            public void run() {
                runs[0]++;
            }
        });
        Injector<DispatchTarget> component = builder.build();
        DispatchTarget first = new DispatchTarget();
        DispatchTarget second = new DispatchTarget();
        component.inject(first);
        component.inject(second);
        first.dispatch();
        second.dispatch();
        assertEquals(2, runs[0]);
        assertFalse(first.dispatcher == second.dispatcher);
    }

    @Test
    public void aNullProvisionFailsWhenAsked() {
        InjectorComponent.ComponentBuilder builder = InjectorComponent.builder();
        builder.module = new ActionModule(null);
        Injector<DispatchTarget> component = builder.build();
        try {
            component.inject(new DispatchTarget());
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Cannot return null from a non-@Nullable @Provides method", expected.getMessage());
        }
    }
}
