/*
 * Builds the members injector for IntroPageFragment from a RouterModule, a JourneyModule and the
 * OnboardingComponent dependency. The RouterModule's ViewListener provider, the journey provider
 * and a page-data provider that forwards getPageData() feed OnboardingRouterFactory. The resulting
 * LoadingView provider drives ButtonMembersInjector, which inject() applies. No provider here is
 * wrapped in DoubleCheck.
 */
package unnamed;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implementation of {@link ScreenInjector}.
 *
 */
public final class DaggerScreenInjectorComponent implements ScreenInjector {
    private Provider<OnboardingJourney> repositoryProvider;
    private Provider<OnboardingPager> pageDataProvider;
    private MembersInjector<IntroPageFragment> membersInjector;
    private Provider<OnboardingContracts.LoadingView> injectorProvider2;
    private Provider<OnboardingContracts.ViewListener> injectorProvider;

    private DaggerScreenInjectorComponent(Builder builder) {

        // Active only with assertions enabled; build() has already checked all three builder
        // fields.
        assert builder != null;

        // Assigned first because OnboardingRouterFactory below receives this field's current
        // value.
        injectorProvider = RouterViewFactory.create(builder.moduleA);

        repositoryProvider = JourneyFactory.create(builder.moduleB);

        pageDataProvider = new Factory<OnboardingPager>() {
            private final OnboardingComponent component = builder.componentDependency;

            @Override
            public OnboardingPager get() {
                return Preconditions.checkNotNull(component.getPageData(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Every field passed here must already be set, since only their current values are stored.
        // moduleA serves both this factory and the ViewListener provider.
        injectorProvider2 = OnboardingRouterFactory.create(builder.moduleA, injectorProvider, repositoryProvider, pageDataProvider);

        membersInjector = ButtonMembersInjector.create(injectorProvider2);
    }

    /**
     * Returns a new instance of {@link Builder}.
     *
     * @return Builder instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Applies the members injector to the given fragment; the LoadingView provider behind it is
     * uncached and reaches OnboardingRouterFactory on each request.
     */
    public void inject(IntroPageFragment target) {
        membersInjector.injectMembers(target);
    }

    /**
     * Builder class for {@link ScreenInjector}.
     */
    public static final class Builder {

        /**
         * Public fields with no setters; callers assign them before build().
         */
        public RouterModule moduleA;
        public JourneyModule moduleB;
        public OnboardingComponent componentDependency;

        private Builder() {

        }

        /**
         * Builds an instance of {@link ScreenInjector} using added modules.
         *
         * @return An instance of {@link ScreenInjector}.
         */
        public ScreenInjector build() {

            // Checked in field order, so with all three null the message names RouterModule.
            if (moduleA == null) {
                throw new IllegalStateException(RouterModule.class.getCanonicalName() + " must be set");
            }

            if (moduleB == null) {
                throw new IllegalStateException(JourneyModule.class.getCanonicalName() + " must be set");
            }

            if (componentDependency == null) {
                throw new IllegalStateException(OnboardingComponent.class.getCanonicalName() + " must be set");
            }

            return new DaggerScreenInjectorComponent(this);
        }
    }
}
