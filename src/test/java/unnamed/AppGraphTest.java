package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {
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
}
