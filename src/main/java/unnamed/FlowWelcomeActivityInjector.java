/*
 * Member injector that fills a welcome activity's presenter and loggerContext fields from two
 * providers. The component obtains it through create and calls injectMembers for each activity.
 * Each call asks both providers again, so whether instances are shared depends on the providers.
 */
package unnamed;

import com.garlemex.feature.flowwelcome.FlowWelcomeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowWelcomeActivityInjector implements MembersInjector {
    private final Provider<FlowWelcomeContract.Presenter> presenterProvider;
    private final Provider<LoggerContext> trackerProvider;

    /**
     * The asserts only run when JVM assertions are enabled.
     */
    private FlowWelcomeActivityInjector(Provider<FlowWelcomeContract.Presenter> presenterProvider, Provider<LoggerContext> trackerProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<FlowWelcomeActivity> create(Provider<FlowWelcomeContract.Presenter> presenterProvider, Provider<LoggerContext> trackerProvider) {
        return new FlowWelcomeActivityInjector(presenterProvider, trackerProvider);
    }

    @Override
    public final void injectMembers(Object flowWelcomeActivity) {
        // A null target fails before either provider is asked for a value.
        if (flowWelcomeActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((FlowWelcomeActivity) flowWelcomeActivity).presenter = presenterProvider.get();
        ((FlowWelcomeActivity) flowWelcomeActivity).loggerContext = trackerProvider.get();
    }
}
