/*
 * Builds the ChoiceView for the launcher step by resolving six providers (journey, component data
 * source, pager, choice selection view, Context and ObjectMapperProvider) and passing them to
 * LauncherModule.provideChoiceView. The constructor chains its null checks in argument order and
 * assigns the fields only after the last check passes. With assertions enabled, any null argument
 * therefore throws AssertionError before anything is stored. The LauncherModule instance is kept
 * alongside the providers.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class OnboardingLauncherFactory implements InjectionFactory<OnboardingContracts.ChoiceView> {
    private static final boolean $assertionsOff;
    private final Provider<Context> context;
    private final Provider<ComponentContract> dataSource;
    private final Provider<OnboardingJourney> journey;
    private final LauncherModule module;
    private final Provider<OnboardingPager> router;
    private final Provider<OnboardingContracts.ChoiceSelectionView> view;
    private final Provider<ObjectMapperProvider> resources;

    static {
        boolean z = false;
        if (!OnboardingLauncherFactory.class.desiredAssertionStatus()) {
            z = true;
        }
        $assertionsOff = z;
    }

    /**
     * The argument order differs from the field declaration order; create forwards its parameters
     * in exactly this order.
     */
    private OnboardingLauncherFactory(LauncherModule module, Provider<OnboardingJourney> journey, Provider<ComponentContract> dataSource, Provider<OnboardingPager> router, Provider<OnboardingContracts.ChoiceSelectionView> view, Provider<Context> context, Provider<ObjectMapperProvider> resources) {
        if (!($assertionsOff || module != null)) {
            throw new AssertionError();
        } else if (!($assertionsOff || journey != null)) {
            throw new AssertionError();
        } else if (!($assertionsOff || dataSource != null)) {
            throw new AssertionError();
        } else if (!($assertionsOff || router != null)) {
            throw new AssertionError();
        } else if (!($assertionsOff || view != null)) {
            throw new AssertionError();
        } else if (!($assertionsOff || context != null)) {
            throw new AssertionError();
        } else if ($assertionsOff || resources != null) {
            this.module = module;
            this.journey = journey;
            this.dataSource = dataSource;
            this.router = router;
            this.view = view;
            this.context = context;
            this.resources = resources;
        } else {
            throw new AssertionError();
        }
    }

    public static InjectionFactory<OnboardingContracts.ChoiceView> create(LauncherModule module, Provider<OnboardingJourney> journey, Provider<ComponentContract> dataSource, Provider<OnboardingPager> router, Provider<OnboardingContracts.ChoiceSelectionView> view, Provider<Context> context, Provider<ObjectMapperProvider> resources) {
        return new OnboardingLauncherFactory(module, journey, dataSource, router, view, context, resources);
    }

    @Override
    public final OnboardingContracts.ChoiceView get() {
        // Every get call resolves all six providers anew and passes them as journey, data source,
        // pager, view, context, resources; a null result fails the check.
        return (OnboardingContracts.ChoiceView) Preconditions.checkNotNull(LauncherModule.provideChoiceView((OnboardingJourney) this.journey.get(), (ComponentContract) this.dataSource.get(), (OnboardingPager) this.router.get(), (OnboardingContracts.ChoiceSelectionView) this.view.get(), (Context) this.context.get(), (ObjectMapperProvider) this.resources.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
