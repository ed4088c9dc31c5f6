/*
 * Builds the members injector for ChoicePageFragment. The constructor turns the builder's
 * JourneyModule, LauncherModule and OnboardingComponent dependency into providers, passes them to
 * OnboardingLauncherFactory, and wraps the resulting ChoiceView provider in
 * ListItemMembersInjector for inject(). Four anonymous factories each forward one
 * OnboardingComponent getter and reject null.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implementation of {@link ListInjector}.
 *
 */
public final class DaggerListInjectorComponent implements ListInjector {
    private Provider<OnboardingContracts.ChoiceSelectionView> loggerProvider;
    private Provider<ObjectMapperProvider> objectMapperProvider;
    private Provider<OnboardingPager> pageDataProvider;
    private Provider<Context> contextProvider;
    private Provider<ComponentBuilderContract> subcomponentBuilderProvider;
    private Provider<OnboardingJourney> repositoryProvider;
    private MembersInjector<ChoicePageFragment> membersInjector;
    private Provider<ComponentContract> subcomponentProvider;
    private Provider<OnboardingContracts.ChoiceView> injectorProvider;

    private DaggerListInjectorComponent(Builder builder) {

        // Checked only when assertions are enabled; build() already guarantees that every builder
        // field is non-null.
        assert builder != null;

        repositoryProvider = JourneyFactory.create(builder.moduleA);

        // Captures componentDependency once at construction. Each get() asks it for a builder and
        // throws NullPointerException if the getter returns null.
        subcomponentBuilderProvider = new Factory<ComponentBuilderContract>() {
            private final OnboardingComponent component = builder.componentDependency;

            @Override
            public ComponentBuilderContract get() {
                return Preconditions.checkNotNull(component.getSubcomponentBuilder(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // subcomponentBuilderProvider must be assigned above; the DoubleCheck wrapper makes the built
        // ComponentContract shared.
        subcomponentProvider = DoubleCheck.provider(SecondaryDataSourceFactory.create(builder.moduleB, subcomponentBuilderProvider));

        pageDataProvider = new Factory<OnboardingPager>() {
            private final OnboardingComponent component = builder.componentDependency;

            @Override
            public OnboardingPager get() {
                return Preconditions.checkNotNull(this.component.getPageData(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // moduleB, the LauncherModule, backs this provider, the ComponentContract factory above
        // and the launcher factory below.
        loggerProvider = ModuleViewFactory.create(builder.moduleB);

        contextProvider = new Factory<Context>() {
            private final OnboardingComponent component = builder.componentDependency;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method");
            }
        };

        objectMapperProvider = new Factory<ObjectMapperProvider>() {
            private final OnboardingComponent component = builder.componentDependency;

            @Override
            public ObjectMapperProvider get() {
                return Preconditions.checkNotNull(component.getObjectMapper(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Reads every provider field's current value, so all six must already be assigned. Their
        // order must match the parameters of OnboardingLauncherFactory.create.
        this.injectorProvider = OnboardingLauncherFactory.create(builder.moduleB, repositoryProvider, subcomponentProvider, pageDataProvider, loggerProvider, contextProvider, objectMapperProvider);

        this.membersInjector = ListItemMembersInjector.create(injectorProvider);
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
     * Delegates to the members injector built from the uncached injectorProvider; only the
     * ComponentContract behind it is shared across requests.
     */
    public void inject(ChoicePageFragment target) {
        membersInjector.injectMembers(target);
    }

    /**
     * Builder class for {@link ListInjector}.
     */
    public static final class Builder {

        /**
         * Public fields that callers set directly before build(); none has a default value.
         */
        public JourneyModule moduleA;
        public LauncherModule moduleB;
        public OnboardingComponent componentDependency;

        private Builder() {

        }

        /**
         * Builds an instance of {@link ListInjector} using added modules.
         *
         * @return An instance of {@link ListInjector}.
         */
        public ListInjector build() {
            // Validation stops at the first null field. For example, with moduleA set but moduleB
            // and componentDependency both null, the message names LauncherModule.
            if (moduleA == null) {
                throw new IllegalStateException(JourneyModule.class.getCanonicalName() + " must be set");
            }

            if (moduleB == null) {
                throw new IllegalStateException(LauncherModule.class.getCanonicalName() + " must be set");
            }

            if (componentDependency == null) {
                throw new IllegalStateException(OnboardingComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerListInjectorComponent(this);
        }
    }
}
