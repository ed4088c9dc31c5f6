/*
 * Assembles the JourneyView for the artist step from eight providers (journey, data source, pager,
 * artist selection view, Context, ObjectMapperProvider, Player and PreviewPlayer) passed to
 * ViewModule.provideJourneyView on every get call. The constructor checks each argument for null
 * in parameter order and stores the fields only once the final check, on the player provider,
 * passes. With assertions disabled every check is skipped and the arguments are stored as given.
 * The Player provider is kept in the field named analytics.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class OnboardingViewFactory implements InjectionFactory<OnboardingContracts.JourneyView> {
    private static final boolean $assertionsOff;
    private final Provider<Context> context;
    private final Provider<ComponentContract> dataSource;
    private final Provider<Player> analytics;
    private final Provider<OnboardingJourney> journey;
    private final ViewModule module;
    private final Provider<PreviewPlayer> player;
    private final Provider<OnboardingPager> router;
    private final Provider<OnboardingContracts.ArtistSelectionView> view;
    private final Provider<ObjectMapperProvider> resources;

    static {
        boolean z = false;
        if (!OnboardingViewFactory.class.desiredAssertionStatus()) {
            z = true;
        }
        $assertionsOff = z;
    }

    /**
     * The nine parameters follow create's order, which differs from the field declarations.
     */
    private OnboardingViewFactory(ViewModule module, Provider<OnboardingJourney> journey, Provider<ComponentContract> dataSource, Provider<OnboardingPager> router, Provider<OnboardingContracts.ArtistSelectionView> view, Provider<Context> context, Provider<ObjectMapperProvider> resources, Provider<Player> analytics, Provider<PreviewPlayer> player) {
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
        } else if (!($assertionsOff || resources != null)) {
            throw new AssertionError();
        } else if ($assertionsOff || analytics != null) {
            // The last check sits inside the analytics branch, so the fields are assigned only
            // after all nine checks, and the early return skips the trailing throw.
            if ($assertionsOff || player != null) {
                this.module = module;
                this.journey = journey;
                this.dataSource = dataSource;
                this.router = router;
                this.view = view;
                this.context = context;
                this.resources = resources;
                this.analytics = analytics;
                this.player = player;
                return;
            }
            throw new AssertionError();
        } else {
            throw new AssertionError();
        }
    }

    public static InjectionFactory<OnboardingContracts.JourneyView> create(ViewModule module, Provider<OnboardingJourney> journey, Provider<ComponentContract> dataSource, Provider<OnboardingPager> router, Provider<OnboardingContracts.ArtistSelectionView> view, Provider<Context> context, Provider<ObjectMapperProvider> resources, Provider<Player> analytics, Provider<PreviewPlayer> player) {
        return new OnboardingViewFactory(module, journey, dataSource, router, view, context, resources, analytics, player);
    }

    @Override
    public final OnboardingContracts.JourneyView get() {
        // The resolved values go in as journey, data source, pager, view, context, resources, the
        // Player from the analytics provider, then the PreviewPlayer; each call resolves every
        // provider again.
        return (OnboardingContracts.JourneyView) Preconditions.checkNotNull(ViewModule.provideJourneyView((OnboardingJourney) this.journey.get(), (ComponentContract) this.dataSource.get(), (OnboardingPager) this.router.get(), (OnboardingContracts.ArtistSelectionView) this.view.get(), (Context) this.context.get(), (ObjectMapperProvider) this.resources.get(), (Player) this.analytics.get(), (PreviewPlayer) this.player.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
