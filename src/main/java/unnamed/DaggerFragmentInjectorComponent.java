/*
 * Builds the members injector for EndPageFragment. The constructor turns the builder's
 * ScreenModule, JourneyModule and OnboardingComponent dependency into providers and feeds them to
 * InjectorProviderFactory to get the ScreenView provider. It wraps that provider in
 * ProgressMembersInjector, which inject() applies to a fragment. Five anonymous factories each
 * forward one OnboardingComponent getter and reject a null result with NullPointerException.
 */
package unnamed;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implementation of {@link FragmentInjector}.
 *
 */
public final class DaggerFragmentInjectorComponent implements FragmentInjector {
    private Provider<OnboardingFlowController> loggerProvider;
    private Provider<OnboardingPager> pageDataProvider;
    private Provider<PercentageProvider> percentageProvider;
    private Provider<AlarmHelper> alarmHelperProvider;
    private Provider<OnboardingJourney> repositoryProvider;
    private MembersInjector<EndPageFragment> membersInjector;
    private Provider<OnboardingContracts.ActionHandler> activityProvider;
    private Provider<ComponentContract> subcomponentProvider;
    private Provider<ComponentBuilderContract> subcomponentBuilderProvider;
    private Provider<OnboardingContracts.ScreenView> injectorProvider;

    private DaggerFragmentInjectorComponent(Builder builder) {

        // Active only with assertions enabled; build() has already checked all three builder
        // fields before it calls this constructor.
        assert builder != null;

        // moduleA is the ScreenModule here. It backs this ActionHandler provider, the
        // ComponentContract factory and the screen-view factory below.
        activityProvider = ModuleViewFactory.create(builder.moduleA);

        repositoryProvider = JourneyFactory.create(builder.moduleB);

        pageDataProvider = new Factory<OnboardingPager>() {
            private final OnboardingComponent component = builder.componentDependency;

            @Override
            public OnboardingPager get() {
                return Preconditions.checkNotNull(component.getPageData(), "Cannot return null from a non-@Nullable component method");
            }
        };
        loggerProvider = new Factory<OnboardingFlowController>() {
            private final OnboardingComponent component = builder.componentDependency;

            @Override
            public OnboardingFlowController get() {
                return Preconditions.checkNotNull(component.getLogger(), "Cannot return null from a non-@Nullable component method");
            }
        };
        alarmHelperProvider = new Factory<AlarmHelper>() {
            private final OnboardingComponent component = builder.componentDependency;

            @Override
            public AlarmHelper get() {
                return Preconditions.checkNotNull(component.getAlarmHelper(), "Cannot return null from a non-@Nullable component method");
            }
        };
        percentageProvider = new Factory<PercentageProvider>() {
            private final OnboardingComponent component = builder.componentDependency;

            @Override
            public PercentageProvider get() {
                return Preconditions.checkNotNull(component.getPercentageProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
        subcomponentBuilderProvider = new Factory<ComponentBuilderContract>() {
            private final OnboardingComponent component = builder.componentDependency;

            @Override
            public ComponentBuilderContract get() {
                return Preconditions.checkNotNull(component.getSubcomponentBuilder(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The DoubleCheck wrapper makes this provider shared, so the screen view uses a single
        // ComponentContract. The builder provider yields a new builder on each get().
        subcomponentProvider = DoubleCheck.provider(ComponentProviderFactory.create(builder.moduleA, subcomponentBuilderProvider));

        // Arguments follow the parameter order of InjectorProviderFactory.create: module, action
        // handler, journey, pager, flow controller, alarm helper, percentage and component. Their
        // current values are read now, so every field passed must already be set.
        injectorProvider = InjectorProviderFactory.create(builder.moduleA, activityProvider, repositoryProvider, pageDataProvider, loggerProvider, alarmHelperProvider, percentageProvider, subcomponentProvider);

        membersInjector = ProgressMembersInjector.create(injectorProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * injectorProvider is not cached, so each get() on it calls ScreenModule.provideScreenView
     * again. The ComponentContract it receives stays the single DoubleCheck instance owned by this
     * injector.
     */
    public void inject(EndPageFragment target) {
        membersInjector.injectMembers(target);
    }

    /**
     * Builder class for {@link FragmentInjector}.
     */
    public static final class Builder {

        /**
         * Assigned directly by callers; the constructor reads them once, so later changes to these
         * fields do not reach a built injector.
         */
        public ScreenModule moduleA;
        public JourneyModule moduleB;
        public OnboardingComponent componentDependency;

        private Builder() {

        }

        /**
         * Builds an instance of {@link FragmentInjector} using added modules.
         *
         * @return An instance of {@link FragmentInjector}.
         */
        public FragmentInjector build() {
            // Checks run in field order. With moduleA and moduleB both null, the message names
            // ScreenModule and moduleB is never reported.
            if (moduleA == null) {
                throw new IllegalStateException(ScreenModule.class.getCanonicalName() + " must be set");
            }

            if (moduleB == null) {
                throw new IllegalStateException(JourneyModule.class.getCanonicalName() + " must be set");
            }

            if (componentDependency == null) {
                throw new IllegalStateException(OnboardingComponent.class.getCanonicalName() + " must be set");
            }

            return new DaggerFragmentInjectorComponent(this);
        }
    }
}
