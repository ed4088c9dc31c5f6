/*
 * Builds the members injector for ArtistsPageFragment. The constructor turns the builder's
 * JourneyModule, PresenterModule and OnboardingComponent dependency into providers and chains them
 * into OnboardingViewFactory. It then hands that view provider to AnimationMembersInjector, which
 * inject() applies to a fragment. Each of the six anonymous factories forwards one
 * OnboardingComponent getter and throws NullPointerException if the getter returns null.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implementation of {@link DialogInjector}.
 *
 */
public final class DaggerDialogInjectorComponent implements DialogInjector {
    /**
     * Each field is set once in the constructor; only subcomponentProvider caches its value, and
     * the others reach their source on every get().
     */
    private Provider<ObjectMapperProvider> objectMapperProvider;
    private Provider<Player> playerProvider;
    private Provider<PreviewPlayer> previewPlayerProvider;
    private Provider<OnboardingJourney> repositoryProvider;
    private Provider<ComponentContract> subcomponentProvider;
    private Provider<OnboardingPager> pageDataProvider;
    private Provider<Context> contextProvider;
    private Provider<ComponentBuilderContract> subcomponentBuilderProvider;
    private MembersInjector<ArtistsPageFragment> membersInjector;
    private Provider<OnboardingContracts.ArtistSelectionView> dialogProvider;
    private Provider<OnboardingContracts.JourneyView> injectorProvider;

    private DaggerDialogInjectorComponent(Builder builder) {

        // Runs only when assertions are enabled; Builder.build() is the only caller and passes
        // itself, after checking that all three of its fields are non-null.
        assert builder != null;

        this.repositoryProvider = JourneyFactory.create(builder.moduleA);

        // Captures builder.componentDependency once, so reassigning the builder field later has no
        // effect. With DaggerOnboardingComponent as the dependency, each get() returns a new
        // SubcomponentBuilder.
        this.subcomponentBuilderProvider = new Factory<ComponentBuilderContract>() {
            private final OnboardingComponent component = builder.componentDependency;

            @Override
            public ComponentBuilderContract get() {
                return Preconditions.checkNotNull(this.component.getSubcomponentBuilder(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Needs subcomponentBuilderProvider from just above; the DoubleCheck wrapper makes the built
        // ComponentContract shared.
        this.subcomponentProvider = DoubleCheck.provider(ViewBuilderFactory.create(builder.moduleB, subcomponentBuilderProvider));

        this.pageDataProvider = new Factory<OnboardingPager>() {
            private final OnboardingComponent component = builder.componentDependency;

            @Override
            public OnboardingPager get() {
                return Preconditions.checkNotNull(this.component.getPageData(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.dialogProvider = ModuleViewFactory.create(builder.moduleB);

        this.contextProvider = new Factory<Context>() {
            private final OnboardingComponent component = builder.componentDependency;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.objectMapperProvider = new Factory<ObjectMapperProvider>() {
            private final OnboardingComponent component = builder.componentDependency;

            @Override
            public ObjectMapperProvider get() {
                return Preconditions.checkNotNull(this.component.getObjectMapper(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.playerProvider = new Factory<Player>() {
            private final OnboardingComponent component = builder.componentDependency;

            @Override
            public Player get() {
                return Preconditions.checkNotNull(this.component.getPlayer(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.previewPlayerProvider = new Factory<PreviewPlayer>() {
            private final OnboardingComponent component = builder.componentDependency;

            @Override
            public PreviewPlayer get() {
                return Preconditions.checkNotNull(this.component.getPreviewPlayer(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Java passes each field's current value, so every provider in this call must already be
        // assigned above this line. The order of the arguments must match the parameters of
        // OnboardingViewFactory.create.
        this.injectorProvider = OnboardingViewFactory.create(builder.moduleB, repositoryProvider, subcomponentProvider, pageDataProvider, dialogProvider, contextProvider, objectMapperProvider, playerProvider, previewPlayerProvider);

        // Built last because it needs injectorProvider, which in turn depends on every provider
        // set up above.
        this.membersInjector = AnimationMembersInjector.create(injectorProvider);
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
     * Applies the members injector that was created from injectorProvider. That provider is not
     * wrapped in DoubleCheck, so each request it serves goes back to OnboardingViewFactory.
     */
    public void inject(ArtistsPageFragment target) {
        membersInjector.injectMembers(target);
    }


    /**
     * Builder class for {@link DialogInjector}.
     */
    public static final class Builder {

        /**
         * Public fields with no setters: callers assign them directly before build(), and the
         * constructor reads them only once.
         */
        public JourneyModule moduleA;
        public PresenterModule moduleB;
        public OnboardingComponent componentDependency;

        private Builder() {

        }

        /**
         * Builds an instance of {@link DialogInjector} using the added modules.
         *
         * @return An instance of {@link DialogInjector}.
         */
        public DialogInjector build() {
            // Fields are checked in the order moduleA, moduleB, componentDependency, and only the
            // first missing one is named. For example, with moduleA and componentDependency both
            // null, the message names JourneyModule.
            if (moduleA == null) {
                throw new IllegalStateException(JourneyModule.class.getCanonicalName() + " must be set");
            }

            if (moduleB == null) {
                throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
            }

            if (componentDependency == null) {
                throw new IllegalStateException(OnboardingComponent.class.getCanonicalName() + " must be set");
            }

            return new DaggerDialogInjectorComponent(this);
        }
    }
}
